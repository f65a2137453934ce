package app.measurement;

/**
 * One measurement flag: its key, its default, and the supplier that reads its current value.
 * An explicit override passed to get wins over both.
 */
public final class Flag {
    public final String key;
    public final Object defaultValue;
    public final Object fallbackValue;
    public final Supplier supplier;

    public Flag(String key, Object defaultValue, Object fallbackValue, Supplier supplier, Object unused) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.fallbackValue = fallbackValue;
        this.supplier = supplier;
    }

    public Object get(Object override) {
        if (override != null) {
            return override;
        }
        if (supplier == null) {
            return defaultValue;
        }
        try {
            Object value = supplier.get();
            return value != null ? value : defaultValue;
        } catch (SecurityException | IllegalStateException e) {
            // The flags can't be read here, e.g. before the provider is up.
            return fallbackValue;
        }
    }
}
