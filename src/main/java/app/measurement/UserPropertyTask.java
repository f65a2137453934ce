/*
 * When run, asks the service's measurement client for user properties, passing the stored callback
 * together with the name and value strings captured at construction.
 */
package app.measurement;

import app.analytics.frontend.ResultCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class UserPropertyTask implements Runnable {
    public final com.google.android.gms.measurement.internal.AppMeasurementDynamiteService service;
    public final ResultCallback callback;
    public final String name;
    public final String value;

    /**
     * The listener argument is kept as the callback field.
     */
    public UserPropertyTask(AppMeasurementDynamiteService service, ResultCallback listener, String name, String value) {
        this.service = service;
        this.callback = listener;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void run() {
        this.service.serviceContext.getMeasurementServiceClient().getUserProperties(this.callback, this.name, this.value);
    }
}
