package app.analytics;

/**
 * Enum verifier of one field of the analytics messages.
 */
public final class SessionInfoFactories implements Sink {
    public static final Sink INSTANCE = new SessionInfoFactories();

    public static Sink getFactory() {
        return INSTANCE;
    }
}
