/*
 * Runnable that loads the core's state through MeasurementCore.loadCachedState and stores the
 * result in that same core's cachedState field.
 */
package app.measurement;

public final class DeferredInit
        implements Runnable {
    public final MeasurementCore core;

    public DeferredInit(MeasurementCore measurementCore) {
        this.core = measurementCore;
    }

    public final void run() {
        MeasurementCore measurementCore = this.core;
        measurementCore.cachedState = MeasurementCore.loadCachedState(measurementCore);
    }
}
