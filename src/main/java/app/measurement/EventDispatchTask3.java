/*
 * A Runnable that, when run, asks the dynamite service's context whether collection is enabled and
 * sends that boolean to the stored ResultCallback through the context's service utilities.
 */
package app.measurement;

import app.analytics.frontend.ResultCallback;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventDispatchTask3 implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final ResultCallback delegate;

    public EventDispatchTask3(AppMeasurementDynamiteService service, ResultCallback delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        this.service.serviceContext.getServiceUtils().sendResult(this.delegate, this.service.serviceContext.isCollectionEnabled());
    }
}
