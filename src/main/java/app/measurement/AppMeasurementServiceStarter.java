package app.measurement;

import android.content.ComponentName;
import android.content.Context;

/**
 * Reports the measurement service component as disconnected to the owner's client.
 */
public final class AppMeasurementServiceStarter implements Runnable {
    public final ServiceConnectionHolder owner;

    public AppMeasurementServiceStarter(ServiceConnectionHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementServiceClient client = this.owner.client;
        // The client must be a MeasurementServiceBase, or these casts throw ClassCastException.
        Context context = ((MeasurementServiceBase) client).app.getContext();
        ((MeasurementServiceBase) this.owner.client).app.connect();
        // Connect runs before the disconnect is reported for the measurement service component.
        MeasurementServiceClient.onServiceDisconnected(client, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
