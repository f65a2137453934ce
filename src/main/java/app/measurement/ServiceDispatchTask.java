/*
 * Dispatches one pending request through the service context and then finishes it by its token. If
 * dispatch throws, finish is not reached.
 */
package app.measurement;

public final class ServiceDispatchTask implements Runnable {
    public final AppConfig serviceContext;
    public final PendingRequest request;

    public ServiceDispatchTask(AppConfig serviceContext, PendingRequest request) {
        this.serviceContext = serviceContext;
        this.request = request;
    }

    @Override
    public final void run() {
        AppConfig.dispatch(this.serviceContext, this.request);
        this.serviceContext.finish(this.request.token);
    }
}
