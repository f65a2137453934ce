package app.analytics;

/**
 * Enum verifier of one field of the analytics messages.
 */
public final class LaunchTypeFactories implements Sink {
    public static final Sink INSTANCE = new LaunchTypeFactories();

    public static Sink getFactory() {
        return INSTANCE;
    }
}
