/*
 * Applies one stored conditional user property change on the engine. After the readiness check, a
 * parcel whose value is null is removed and any other parcel is stored.
 */
package app.measurement;

public final class ConditionalClearTask implements Runnable {
    public final MeasurementBinder binder;
    public final ConditionalUserPropertyParcel parcel;

    public ConditionalClearTask(MeasurementBinder measurementBinder, ConditionalUserPropertyParcel conditionalUserPropertyParcel) {
        this.binder = measurementBinder;
        this.parcel = conditionalUserPropertyParcel;
    }

    @Override
    public final void run() {
        MeasurementBinder measurementBinder = this.binder;
        ConditionalUserPropertyParcel conditionalUserPropertyParcel = this.parcel;
        MeasurementBinder.getEngine(measurementBinder).checkReady();
        // A null value means deletion, and the early return keeps the store call from also running
        // for that parcel.
        if (conditionalUserPropertyParcel.value.getValue() == null) {
            MeasurementBinder.getEngine(measurementBinder).removeConditionalProperty(conditionalUserPropertyParcel);
            return;
        }
        MeasurementBinder.getEngine(measurementBinder).storeConditionalProperty(conditionalUserPropertyParcel);
    }
}
