package app.analytics.frontend;

/** Ties activity events to the measurement service that reports them. */
public final class EventHolder {
    public final MeasurementService service;

    public EventHolder(MeasurementService service) {
        this.service = service;
    }
}
