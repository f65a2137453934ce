/*
 * A component whose onInitialize always returns false, and whose static lookupUnsupported throws
 * SecurityException on every call whatever its arguments.
 */
package app.measurement;

public final class DisabledBackend extends InitializableComponent3 {
    public DisabledBackend(MeasurementEngine appContextHolder) {
        super(appContextHolder);
    }

    public static final String lookupUnsupported(String key, String defaultValue) {
        throw new SecurityException("This implementation should not be used.");
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
