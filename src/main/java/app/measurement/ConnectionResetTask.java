package app.measurement;

/** Clears the client's service instance and then flushes its queued tasks. */
public final class ConnectionResetTask implements Runnable {
    public final ServiceConnectionHolder owner;

    public ConnectionResetTask(ServiceConnectionHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The instance is cleared first, so the queued tasks flushed next no longer see it.
        MeasurementServiceClient.clearServiceInstance(this.owner.client, null);
        MeasurementServiceClient.flushTaskQueueFromConnection(this.owner.client);
    }
}
