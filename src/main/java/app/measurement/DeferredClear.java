/*
 * Runnable that, when run, calls MeasurementCore.updateRecord for the captured core with a null
 * record.
 */
package app.measurement;

public final class DeferredClear
        implements Runnable {
    public final MeasurementCore core;

    public DeferredClear(MeasurementCore measurementCore) {
        this.core = measurementCore;
    }

    public final void run() {
        MeasurementCore.updateRecord(this.core, null);
    }
}
