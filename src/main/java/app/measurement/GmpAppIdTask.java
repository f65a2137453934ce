/*
 * Asks the bound service for the app instance id and always passes an answer to the listener, null
 * when there is no connection or the remote call fails.
 */
package app.measurement;

import android.os.RemoteException;

import app.analytics.frontend.ResultCallback;

/** Asks the service for the app instance id and hands it to the listener, null on failure. */
public final class GmpAppIdTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty metadata;
    public final ResultCallback listener;

    public GmpAppIdTask(MeasurementServiceClient client, ConditionalUserProperty metadata, ResultCallback listener) {
        this.client = client;
        this.metadata = metadata;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String id = null;
        try {
            MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
            if (service == null) {
                client.app.getLogger().getErrorLogger().log("Failed to get app instance id; not connected to service");
                // The finally block still runs after this return, so the listener receives null.
                return;
            }
            id = service.getAppInstanceId(metadata);
            MeasurementServiceClient.scheduleUploadFromConnection(client);
        } catch (RemoteException e) {
            client.app.getLogger().getErrorLogger().log("Failed to get app instance id", e);
        } finally {
            // Runs on every path, including the early return and a RemoteException.
            client.app.getServiceUtils().sendResult(listener, id);
        }
    }
}
