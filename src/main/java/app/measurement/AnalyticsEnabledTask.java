/*
 * Runs an analytics reset through the connected measurement service and then schedules an upload;
 * with no service, or on a RemoteException, it only logs.
 */
package app.measurement;

import android.os.RemoteException;

/** Tells the service to reset analytics data once collection is enabled. */
public final class AnalyticsEnabledTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty metadata;

    public AnalyticsEnabledTask(MeasurementServiceClient client, ConditionalUserProperty metadata) {
        this.client = client;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
        // No upload is scheduled when there is no service.
        if (service == null) {
            client.app.getLogger().getErrorLogger().log("Failed to reset analytics data on the service; not connected to service");
            return;
        }
        try {
            service.resetAnalyticsData(metadata);
            // Reached only if the reset call returned without throwing.
            MeasurementServiceClient.scheduleUploadFromConnection(client);
        } catch (RemoteException e) {
            // The exception is logged and not rethrown, so the task ends normally.
            client.app.getLogger().getErrorLogger().log("Failed to reset analytics data on the service; remote exception", e);
        }
    }
}
