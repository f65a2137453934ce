/*
 * Applies one conditional user property change together with the caller's property details. Once
 * the engine is ready, a null value in the parcel clears the property and any other value sets it.
 * Both paths pass the same two objects to the engine.
 */
package app.measurement;

public final class ConditionalUploadTask implements Runnable {
    public final MeasurementBinder binder;
    public final ConditionalUserPropertyParcel parcel;
    public final ConditionalUserProperty property;

    public ConditionalUploadTask(MeasurementBinder measurementBinder, ConditionalUserPropertyParcel conditionalUserPropertyParcel, ConditionalUserProperty conditionalUserProperty) {
        this.binder = measurementBinder;
        this.parcel = conditionalUserPropertyParcel;
        this.property = conditionalUserProperty;
    }

    @Override
    public final void run() {
        MeasurementBinder measurementBinder = this.binder;
        ConditionalUserPropertyParcel conditionalUserPropertyParcel = this.parcel;
        ConditionalUserProperty conditionalUserProperty = this.property;
        MeasurementBinder.getEngine(measurementBinder).checkReady();
        // Null is the only value that selects clearing, and the return keeps
        // setConditionalProperty from also running.
        if (conditionalUserPropertyParcel.value.getValue() == null) {
            MeasurementBinder.getEngine(measurementBinder).clearConditionalProperty(conditionalUserPropertyParcel, conditionalUserProperty);
            return;
        }
        MeasurementBinder.getEngine(measurementBinder).setConditionalProperty(conditionalUserPropertyParcel, conditionalUserProperty);
    }
}
