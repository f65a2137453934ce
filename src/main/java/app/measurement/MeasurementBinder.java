package app.measurement;

public class MeasurementBinder {
}
