package app.analytics.frontend;

import java.util.Map;

/** A flag configuration read once from its source and dropped when the source changes. */
public final class CachedConfig {
    private final ValueSupplier2 source;
    private volatile Map values;

    public CachedConfig(ValueSupplier2 source) {
        this.source = source;
    }

    public Map get() {
        Map current = values;
        if (current == null) {
            synchronized (this) {
                current = values;
                if (current == null) {
                    current = (Map) source.get();
                    values = current;
                }
            }
        }
        return current;
    }

    public void invalidate() {
        values = null;
    }
}
