/*
 * Runs a single update of the engine's record for eventName. A non-null name stores a new
 * ConditionalPropertyRecord built from origin, name and timestamp. A null name clears that record
 * instead.
 */
package app.measurement;

/**
 * Conditional property dispatch task.
 **/
public final class ConditionalPropertyCallback implements Runnable {

    public final MeasurementBinder owner;
    public final String name;
    public final String eventName;
    public final String origin;
    public final long timestamp;

    /**
     * Creates new task.
     **/
    public ConditionalPropertyCallback(MeasurementBinder owner, String name, String eventName, String origin, long timestamp) {
        this.owner = owner;
        this.name = name;
        this.eventName = eventName;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // A null name passes null to updateRecord, so no record is ever built without a name.
        if (name == null) {
            MeasurementBinder.getEngine(owner).updateRecord(eventName, null);
            return;
        }
        ConditionalPropertyRecord conditionalPropertyRecord = new ConditionalPropertyRecord(origin, name, timestamp);
        MeasurementBinder.getEngine(owner).updateRecord(eventName, conditionalPropertyRecord);
    }
}
