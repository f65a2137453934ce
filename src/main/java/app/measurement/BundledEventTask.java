/*
 * Sends one event to the measurement service to get its bundled bytes, schedules an upload on
 * success, and always reports back to the listener.
 */
package app.measurement;

import android.os.RemoteException;

import app.analytics.frontend.ResultCallback;

/** Asks the service to bundle an event and hands the bytes to the listener, empty on failure. */
public final class BundledEventTask implements Runnable {
    public final MeasurementServiceClient client;
    public final EventParcel event;
    public final String origin;
    public final ResultCallback listener;

    public BundledEventTask(MeasurementServiceClient client, EventParcel event, String origin, ResultCallback listener) {
        this.client = client;
        this.event = event;
        this.origin = origin;
        this.listener = listener;
    }

    @Override
    public final void run() {
        byte[] payload = null;
        try {
            MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
            if (service == null) {
                client.app.getLogger().getErrorLogger().log("Discarding data. Failed to send event to service to bundle");
                // This return still runs the finally block, so the listener receives an empty
                // array.
                return;
            }
            payload = service.getPayload(event, origin);
            // Scheduled only when getPayload returned without throwing.
            MeasurementServiceClient.scheduleUploadFromConnection(client);
        } catch (RemoteException e) {
            client.app.getLogger().getErrorLogger().log("Failed to send event to the service to bundle", e);
        } finally {
            // Runs on every path. A null payload, whether from no service, an exception or a null
            // reply, becomes new byte[0], so the listener never receives null.
            client.app.getServiceUtils().sendResult(listener, payload == null ? new byte[0] : payload);
        }
    }
}
