/*
 * Calls disableRecording on the connected service with the given metadata and then schedules an
 * upload; without a service, or on a RemoteException, it only logs.
 */
package app.measurement;

import android.os.RemoteException;

/** Tells the service to stop recording for the app. */
public final class ClearUserDataTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty metadata;

    public ClearUserDataTask(MeasurementServiceClient client, ConditionalUserProperty metadata) {
        this.client = client;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
        if (service == null) {
            client.app.getLogger().getErrorLogger().log("Failed to clear user data on the service; not connected to service");
            // Returns before any upload is scheduled.
            return;
        }
        try {
            service.disableRecording(metadata);
            // Reached only after disableRecording returned normally.
            MeasurementServiceClient.scheduleUploadFromConnection(client);
        } catch (RemoteException e) {
            // The exception is logged and swallowed, so the task finishes without rethrowing.
            client.app.getLogger().getErrorLogger().log("Failed to clear user data on the service; remote exception", e);
        }
    }
}
