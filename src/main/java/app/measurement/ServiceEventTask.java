package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.analytics.frontend.EventListener;

/**
 * Adds the event listener to the service client when run, not when created.
 */
public final class ServiceEventTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final EventListener listener;

    public ServiceEventTask(AppMeasurementDynamiteService appMeasurementDynamiteService, EventListener listener) {
        this.service = appMeasurementDynamiteService;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Throws if OooO00o is null when the task runs.
        this.service.OooO00o.getServiceClient().addListener(this.listener);
    }
}
