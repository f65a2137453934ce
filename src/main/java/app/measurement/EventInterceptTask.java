/*
 * Sets or removes one user attribute on the engine for a caller. After the readiness check, an
 * attribute whose value is null is removed and any other is set, and the caller's property is
 * passed along on both paths.
 */
package app.measurement;

public final class EventInterceptTask implements Runnable {
    public final MeasurementBinder binder;
    public final UserAttributeParcel attribute;
    public final ConditionalUserProperty property;

    public EventInterceptTask(MeasurementBinder measurementBinder, UserAttributeParcel attribute, ConditionalUserProperty conditionalUserProperty) {
        this.binder = measurementBinder;
        this.attribute = attribute;
        this.property = conditionalUserProperty;
    }

    @Override
    public final void run() {
        MeasurementBinder measurementBinder = this.binder;
        UserAttributeParcel attribute = this.attribute;
        ConditionalUserProperty conditionalUserProperty = this.property;
        MeasurementBinder.getEngine(measurementBinder).checkReady();
        // A null value stands for deletion, and the return stops the set call from also running.
        if (attribute.getValue() == null) {
            MeasurementBinder.getEngine(measurementBinder).removeUserAttribute(attribute, conditionalUserProperty);
            return;
        }
        MeasurementBinder.getEngine(measurementBinder).setUserAttribute(attribute, conditionalUserProperty);
    }
}
