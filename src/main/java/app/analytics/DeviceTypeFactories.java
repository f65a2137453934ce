package app.analytics;

/**
 * Enum verifier of one field of the analytics messages.
 */
public final class DeviceTypeFactories implements Sink {
    public static final Sink INSTANCE = new DeviceTypeFactories();

    public static Sink getFactory() {
        return INSTANCE;
    }
}
