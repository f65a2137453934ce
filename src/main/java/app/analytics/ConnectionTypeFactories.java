package app.analytics;

/**
 * Enum verifier of one field of the analytics messages.
 */
public final class ConnectionTypeFactories implements Sink {
    public static final Sink INSTANCE = new ConnectionTypeFactories();

    public static Sink getFactory() {
        return INSTANCE;
    }
}
