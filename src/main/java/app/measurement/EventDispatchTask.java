/*
 * Deferred request for user property values. It captures the listener, origin, name and includeAll
 * flag, and on run passes them unchanged to getUserPropertyValues on the service's measurement
 * service client.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.analytics.frontend.ResultCallback;

public final class EventDispatchTask implements Runnable {

    public final AppMeasurementDynamiteService service;
    public final ResultCallback listener;
    public final String origin;
    public final String name;
    public final boolean includeAll;

    public EventDispatchTask(AppMeasurementDynamiteService appMeasurementDynamiteService, ResultCallback eventListener, String origin, String name, boolean includeAll) {
        this.service = appMeasurementDynamiteService;
        this.listener = eventListener;
        this.origin = origin;
        this.name = name;
        this.includeAll = includeAll;
    }

    @Override
    public final void run() {
        // The client is looked up when the task runs, not when it is constructed.
        this.service.serviceContext.getMeasurementServiceClient().getUserPropertyValues(this.listener, this.origin, this.name, this.includeAll);
    }
}
