package app.measurement;

public class MeasurementEngine {
}
