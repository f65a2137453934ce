/*
 * Fetches the app instance id from the bound service into the shared AtomicReference and holds
 * that reference's monitor for the whole run. The finally block calls notify on every path, so a
 * caller waiting on the reference always wakes: on success, when there is no service, and when the
 * remote call throws. On both failure paths the reference keeps its earlier value.
 */
package app.measurement;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/** Asks the service for the app instance id and wakes the waiting caller with it. */
public final class TestFlagsTask implements Runnable {
    public final MeasurementServiceClient client;
    public final AtomicReference result;
    public final ConditionalUserProperty metadata;

    public TestFlagsTask(MeasurementServiceClient client, AtomicReference result, ConditionalUserProperty metadata) {
        this.client = client;
        this.result = result;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        // notify needs this monitor held; calling it without the monitor throws
        // IllegalMonitorStateException.
        synchronized (result) {
            try {
                MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
                if (service == null) {
                    client.app.getLogger().getErrorLogger().log("Failed to get app instance id; not connected to service");
                    return;
                }
                result.set(service.getAppInstanceId(metadata));
                MeasurementServiceClient.scheduleUploadFromConnection(client);
            } catch (RemoteException e) {
                client.app.getLogger().getErrorLogger().log("Failed to get app instance id", e);
            } finally {
                result.notify();
            }
        }
    }
}
