/*
 * Sends an event together with the client's queued data to the connected service, then schedules
 * an upload from the connection.
 */
package app.measurement;


/** Sends an event to the service, with the stored batch before it. */
public final class ServiceRequestTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty metadata;
    public final boolean stored;
    public final EventParcel event;
    public final String origin;

    public ServiceRequestTask(MeasurementServiceClient client, boolean flag, ConditionalUserProperty metadata, boolean stored, EventParcel event, String origin) {
        this.client = client;
        this.metadata = metadata;
        this.stored = stored;
        this.event = event;
        this.origin = origin;
    }

    @Override
    public final void run() {
        MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
        // Without a connection the event is dropped rather than queued, and only the log records
        // it.
        if (service == null) {
            client.app.getLogger().getErrorLogger().log("Discarding data. Failed to send event to service; not connected to service");
            return;
        }
        // When stored is true, null is passed as the event, so only the queued data is sent;
        // otherwise the event goes along with it.
        client.drainQueuedData(service, stored ? null : event, metadata);
        MeasurementServiceClient.scheduleUploadFromConnection(client);
    }
}
