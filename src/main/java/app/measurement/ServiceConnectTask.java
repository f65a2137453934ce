package app.measurement;

/**
 * Defers a call to EventTracker.logEvent with the owner, name and timestamp captured at
 * construction.
 */
public final class ServiceConnectTask implements Runnable {
    public final EventTracker owner;
    public final String eventName;
    public final long timestamp;

    public ServiceConnectTask(EventTracker eventLogger, String str, long j) {
        this.owner = eventLogger;
        this.eventName = str;
        this.timestamp = j;
    }

    public final void run() {
        EventTracker.logEvent(this.owner, this.eventName, this.timestamp);
    }
}
