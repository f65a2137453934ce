package app.measurement;

public class ResourceLookup {
}
