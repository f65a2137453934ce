/*
 * Passes the app's metadata to the bound measurement service and then schedules an upload; a
 * failed call is logged.
 */
package app.measurement;

import android.os.RemoteException;

/** Asks the service to fetch the app's conditional user properties. */
public final class FetchConditionalTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty metadata;

    public FetchConditionalTask(MeasurementServiceClient client, ConditionalUserProperty metadata) {
        this.client = client;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
        // With no connection nothing is requested and no upload is scheduled.
        if (service == null) {
            client.app.getLogger().getErrorLogger().log("Failed to fetch conditional user properties; not connected to service");
            return;
        }
        try {
            service.getGmpAppId(metadata);
            // Reached only if the service call did not throw.
            MeasurementServiceClient.scheduleUploadFromConnection(client);
        } catch (RemoteException e) {
            client.app.getLogger().getErrorLogger().log("Failed to fetch conditional user properties; remote exception", e);
        }
    }
}
