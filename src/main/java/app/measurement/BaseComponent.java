/*
 * Keeps the MeasurementEngine it was built with and hands that engine's service context to
 * MeasurementServiceBase.
 */
package app.measurement;

import app.connection.Preconditions;

public class BaseComponent extends MeasurementServiceBase {
    public final MeasurementEngine host;

    public BaseComponent(MeasurementEngine clock) {
        super(clock.getServiceContext());
        Preconditions.checkNotNull(clock);
        this.host = clock;
    }
}
