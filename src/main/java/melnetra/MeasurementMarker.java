/*
 * Empty marker type that the MeasurementBase constructor accepts and ignores.
 */
package melnetra;

public final class MeasurementMarker {
}
