package app.analytics;

/**
 * Enum verifier of one field of the analytics messages.
 */
public final class StatusTypeFactories implements Sink {
    public static final Sink INSTANCE = new StatusTypeFactories();

    public static Sink getFactory() {
        return INSTANCE;
    }
}
