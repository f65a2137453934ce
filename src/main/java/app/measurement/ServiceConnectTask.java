package app.measurement;

/**
 * Defers a call to EventLogger.logEvent with the owner, name and timestamp captured at
 * construction.
 */
public final class ServiceConnectTask implements Runnable {
    public final EventLogger owner;
    public final String eventName;
    public final long timestamp;

    public ServiceConnectTask(EventLogger eventLogger, String str, long j) {
        this.owner = eventLogger;
        this.eventName = str;
        this.timestamp = j;
    }

    public final void run() {
        EventLogger.logEvent(this.owner, this.eventName, this.timestamp);
    }
}
