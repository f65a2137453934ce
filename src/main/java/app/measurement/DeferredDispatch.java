/*
 * A Runnable that prepares the binder's engine, then hands it the event parcel and tag to log.
 */
package app.measurement;

public final class DeferredDispatch implements Runnable {

    public final MeasurementBinder owner;
    public final EventParcel params;
    public final String tag;

    public DeferredDispatch(MeasurementBinder owner, EventParcel params, String tag) {
        this.owner = owner;
        this.params = params;
        this.tag = tag;
    }

    @Override
    public final void run() {
        MeasurementBinder.getEngine(owner).prepare();
        MeasurementBinder.getEngine(owner).logEvent(params, tag);
    }
}
