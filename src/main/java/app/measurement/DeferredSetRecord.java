/*
 * Runnable that makes the captured record current through MeasurementCore.setCurrentRecord,
 * passing false and the captured long, then sets cachedState to null and queues a service task
 * with a null argument, in that order, so the queued task runs after the record change.
 */
package app.measurement;

public final class DeferredSetRecord
        implements Runnable {
    public final MeasurementCore core;
    public final ConditionalPropertyRecord record;
    public final long transientRecord;

    public DeferredSetRecord(MeasurementCore measurementCore, ConditionalPropertyRecord storedRecord, long transientRecord) {
        this.core = measurementCore;
        this.record = storedRecord;
        this.transientRecord = transientRecord;
    }

    public final void run() {
        MeasurementCore.setCurrentRecord(this.core, this.record, false, this.transientRecord);
        this.core.cachedState = null;
        ((MeasurementServiceBase) this.core).app.getMeasurementServiceClient().queueServiceTask(null);
    }
}
