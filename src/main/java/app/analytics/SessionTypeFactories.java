package app.analytics;

/**
 * Enum verifier of one field of the analytics messages.
 */
public final class SessionTypeFactories implements Sink {
    public static final Sink INSTANCE = new SessionTypeFactories();

    public static Sink getFactory() {
        return INSTANCE;
    }
}
