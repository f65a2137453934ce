package app.analytics.frontend;

import java.util.Map;

/**
 * A named flag with a default value. Its value is the override published for the factory's URI
 * when a provider serves one, parsed by the subclass, else the default.
 */
public abstract class FlagConfig2 {
    public static final Object LOCK = new Object();
    private static volatile int version;

    public final FlagFactory factory;
    public final String name;
    public final Object defaultValue;
    private volatile Object cachedValue;
    private volatile int cachedVersion = -1;

    public FlagConfig2(FlagFactory factory, String name, Object defaultValue, boolean unused, Object unusedMarker) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** Turns the published text into the flag's type; null when it can't be read. */
    public abstract Object parseValue(Object value);

    public final String getFlagName() {
        return name;
    }

    /** Drops every flag's cached value, so the next read sees the new overrides. */
    public static void notifyFlagsChanged() {
        synchronized (LOCK) {
            version++;
        }
    }

    public final Object get() {
        int current = version;
        if (cachedVersion != current) {
            Object value = null;
            FlagsProvider provider = factory.uri == null ? null : FlagsProvider.forUri(factory.uri);
            if (provider != null) {
                Map<String, String> flags = provider.getFlags();
                String text = flags.get(name);
                if (text != null) {
                    value = parseValue(text);
                }
            }
            cachedValue = value != null ? value : defaultValue;
            cachedVersion = current;
        }
        return cachedValue;
    }
}
