/*
 * Abstract base for EventService wrappers; its constructor takes a marker and ignores it.
 */
package melnetra;

import app.measurement.EventService;

/** Base measurement class. */
public abstract class MeasurementBase implements EventService {

    public MeasurementBase(MeasurementMarker marker) {}
}
