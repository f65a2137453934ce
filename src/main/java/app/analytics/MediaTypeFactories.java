package app.analytics;

/**
 * Enum verifier of one field of the analytics messages.
 */
public final class MediaTypeFactories implements Sink {
    public static final Sink INSTANCE = new MediaTypeFactories();

    public static Sink getFactory() {
        return INSTANCE;
    }
}
