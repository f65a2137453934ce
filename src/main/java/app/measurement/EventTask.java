/*
 * A Runnable that prepares the binder's engine and stores one conditional user property. It skips
 * the worker-thread, readiness and appId checks that BatchTask makes first.
 */
package app.measurement;

public final class EventTask implements Runnable {

    public final MeasurementBinder owner;
    public final ConditionalUserProperty conditionalUserProperty;

    public EventTask(MeasurementBinder owner, ConditionalUserProperty conditionalUserProperty) {
        this.owner = owner;
        this.conditionalUserProperty = conditionalUserProperty;
    }

    @Override
    public final void run() {
        MeasurementBinder.getEngine(owner).prepare();
        MeasurementBinder.getEngine(owner).storeConditionalUserProperty(conditionalUserProperty);
    }
}
