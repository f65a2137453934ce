package app.analytics;

/**
 * Enum verifier of one field of the analytics messages.
 */
public final class RequestTypeFactories implements Sink {
    public static final Sink INSTANCE = new RequestTypeFactories();

    public static Sink getFactory() {
        return INSTANCE;
    }
}
