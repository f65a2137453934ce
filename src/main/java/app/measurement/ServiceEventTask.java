/*
 * Requests the GMP app id from the service's measurement client when run, passing the given
 * callback along.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.analytics.frontend.ResultCallback;

public final class ServiceEventTask implements Runnable {
    /**
     * The service is held rather than its context, so the context is read only when the task runs.
     */
    public final AppMeasurementDynamiteService service;
    public final ResultCallback listener;

    public ServiceEventTask(AppMeasurementDynamiteService appMeasurementDynamiteService, ResultCallback listener) {
        this.service = appMeasurementDynamiteService;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Throws if serviceContext is null when the task runs.
        this.service.serviceContext.getMeasurementServiceClient().getGmpAppId(this.listener);
    }
}
