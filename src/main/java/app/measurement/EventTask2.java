/*
 * Defers a call to MeasurementCore.applyTransition with the target, both conditional property
 * records, the timestamp and the force flag captured at construction, passing null as the last
 * argument.
 */
package app.measurement;

public final class EventTask2 implements Runnable {

    public final boolean force;
    public final MeasurementCore target;
    public final ConditionalPropertyRecord first;
    public final ConditionalPropertyRecord second;
    public final long timestamp;

    public EventTask2(MeasurementCore t, ConditionalPropertyRecord first, ConditionalPropertyRecord second, long timestamp, boolean force) {
        this.target = t;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.force = force;
    }

    @Override
    public final void run() {
        MeasurementCore.applyTransition(this.target, this.first, this.second, this.timestamp, this.force, null);

    }
}
