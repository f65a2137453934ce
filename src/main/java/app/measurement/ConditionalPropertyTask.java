/*
 * Captures a MeasurementCore, a Bundle, two records and a duration so that
 * MeasurementCore.applyRecords can run later, with exactly these values, on whatever thread
 * executes this Runnable.
 */
package app.measurement;

import android.os.Bundle;

public final class ConditionalPropertyTask
        implements Runnable {
    public final MeasurementCore core;
    public final Bundle bundle;
    public final ConditionalPropertyRecord storedRecord;
    public final ConditionalPropertyRecord transientRecord;
    public final long duration;

    public ConditionalPropertyTask(MeasurementCore measurementCore, Bundle bundle, ConditionalPropertyRecord storedRecord, ConditionalPropertyRecord transientRecord, long duration) {
        this.core = measurementCore;
        this.bundle = bundle;
        this.storedRecord = storedRecord;
        this.transientRecord = transientRecord;
        this.duration = duration;
    }

    public final void run() {
        // Arguments are passed through in constructor order; the task does nothing else.
        MeasurementCore.applyRecords(this.core, this.bundle, this.storedRecord, this.transientRecord, this.duration);
    }
}
