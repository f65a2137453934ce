/*
 * When run, asks the service's measurement client for the GMP app id and hands it the stored
 * callback to receive the answer.
 */
package app.measurement;

public final class CallbackTask implements Runnable {
    public final com.google.android.gms.measurement.internal.AppMeasurementDynamiteService service;
    public final app.analytics.frontend.ResultCallback callback;

    public CallbackTask(com.google.android.gms.measurement.internal.AppMeasurementDynamiteService service, app.analytics.frontend.ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.service.serviceContext.getMeasurementServiceClient().getGmpAppId(callback);
    }
}
