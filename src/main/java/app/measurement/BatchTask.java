/*
 * A Runnable that prepares the binder's engine and stores one conditional user property. It first
 * runs the engine's worker-thread and readiness checks and requires the property's appId to be
 * non-empty.
 */
package app.measurement;

import app.connection.Preconditions;

public final class BatchTask implements Runnable {

    public final MeasurementBinder owner;
    public final ConditionalUserProperty conditionalUserProperty;

    public BatchTask(MeasurementBinder owner, ConditionalUserProperty conditionalUserProperty) {
        this.owner = owner;
        this.conditionalUserProperty = conditionalUserProperty;
    }

    @Override
    public final void run() {
        MeasurementBinder.getEngine(owner).prepare();
        MeasurementEngine engine = MeasurementBinder.getEngine(owner);
        ConditionalUserProperty property = conditionalUserProperty;
        engine.getScheduler().checkOnWorkerThread();
        engine.checkReady();
        // An empty appId is rejected here, before anything is stored.
        Preconditions.checkNotEmpty(property.appId);
        engine.storeConditionalUserProperty(property);
    }
}
