package app.measurement;

public class MeasurementCore {
}
