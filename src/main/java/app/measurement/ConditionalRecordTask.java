/*
 * Sends the current screen record to the service through logHealthData, always passing this app's
 * package name as the last argument, and then schedules an upload.
 */
package app.measurement;

import android.os.RemoteException;

/** Reports the current screen to the service. */
public final class ConditionalRecordTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalPropertyRecord record;

    public ConditionalRecordTask(MeasurementServiceClient client, ConditionalPropertyRecord record) {
        this.client = client;
        this.record = record;
    }

    @Override
    public final void run() {
        MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
        if (service == null) {
            client.app.getLogger().getErrorLogger().log("Failed to send current screen to the service; not connected to service");
            return;
        }
        try {
            // A null record sends 0 and two nulls in place of its resultFilter, packageName and
            // conditions.
            if (record == null) {
                service.logHealthData(0L, null, null, client.app.getContext().getPackageName());
            } else {
                service.logHealthData(record.resultFilter, record.packageName, record.conditions, client.app.getContext().getPackageName());
            }
            // Reached only if logHealthData returned; no upload is scheduled on failure.
            MeasurementServiceClient.scheduleUploadFromConnection(client);
        } catch (RemoteException e) {
            // The exception is logged and not rethrown.
            client.app.getLogger().getErrorLogger().log("Failed to send current screen to the service; remote exception", e);
        }
    }
}
