/*
 * Sends the default event parameters and their metadata to the bound measurement service, then
 * schedules an upload.
 */
package app.measurement;

import android.os.RemoteException;

/** Sends the default event parameters to the service. */
public final class DefaultParametersTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty metadata;
    public final android.os.Bundle parameters;

    public DefaultParametersTask(MeasurementServiceClient client, ConditionalUserProperty metadata, android.os.Bundle parameters) {
        this.client = client;
        this.metadata = metadata;
        this.parameters = parameters;
    }

    @Override
    public final void run() {
        MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
        // Without a service connection the parameters are dropped and only an error is logged.
        if (service == null) {
            client.app.getLogger().getErrorLogger().log("Failed to send default event parameters to service; not connected to service");
            return;
        }
        try {
            service.sendEvent(parameters, metadata);
            // Runs only if sendEvent did not throw.
            MeasurementServiceClient.scheduleUploadFromConnection(client);
        } catch (RemoteException e) {
            client.app.getLogger().getErrorLogger().log("Failed to send default event parameters to service; remote exception", e);
        }
    }
}
