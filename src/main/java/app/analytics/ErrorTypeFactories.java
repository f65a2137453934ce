package app.analytics;

/**
 * Enum verifier of one field of the analytics messages.
 */
public final class ErrorTypeFactories implements Sink {
    public static final Sink INSTANCE = new ErrorTypeFactories();

    public static Sink getFactory() {
        return INSTANCE;
    }
}
