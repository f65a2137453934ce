package app.measurement;

public class MeasurementController {
}
