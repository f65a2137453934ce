package app.analytics;

/**
 * Enum verifier of one field of the analytics messages.
 */
public final class StatusReasonFactories implements Sink {
    public static final Sink INSTANCE = new StatusReasonFactories();

    public static Sink getFactory() {
        return INSTANCE;
    }
}
