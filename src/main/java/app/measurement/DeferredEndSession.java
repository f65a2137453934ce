/*
 * Runnable that ends the session timer at the captured value and then sets the core's cachedState
 * to null, so cached state is dropped only after the session has ended.
 */
package app.measurement;

public final class DeferredEndSession
        implements Runnable {
    public final MeasurementCore core;
    public final long dataProcessingFlags;

    public DeferredEndSession(MeasurementCore measurementCore, long dataProcessingFlags) {
        this.core = measurementCore;
        this.dataProcessingFlags = dataProcessingFlags;
    }

    public final void run() {
        ((MeasurementServiceBase) this.core).app.getSessionTimer().endSessionAt(this.dataProcessingFlags);
        this.core.cachedState = null;
    }
}
