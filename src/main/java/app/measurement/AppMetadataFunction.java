package app.measurement;

public class AppMetadataFunction {
}
