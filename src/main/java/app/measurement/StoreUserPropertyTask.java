/*
 * Sends the property through the client's bound measurement service. With no service it logs that
 * the data is discarded and stops. Otherwise it drains the client's queued data, handing over the
 * property only when stored is false, and then schedules an upload.
 */
package app.measurement;


/** Sends a user property to the service, with the stored batch before it. */
public final class StoreUserPropertyTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty metadata;
    public final boolean stored;
    public final UserAttributeParcel property;

    public StoreUserPropertyTask(MeasurementServiceClient client, ConditionalUserProperty metadata, boolean stored, UserAttributeParcel property) {
        this.client = client;
        this.metadata = metadata;
        this.stored = stored;
        this.property = property;
    }

    @Override
    public final void run() {
        MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
        if (service == null) {
            client.app.getLogger().getErrorLogger().log("Discarding data. Failed to set user property; not connected to service");
            return;
        }
        client.drainQueuedData(service, stored ? null : property, metadata);
        // The upload is scheduled only after the drain; the disconnected path returns before
        // reaching this call.
        MeasurementServiceClient.scheduleUploadFromConnection(client);
    }
}
