package app.analytics;

/**
 * Enum verifier of one field of the settings message.
 */
public final class ParserFactory implements Sink {
    public static final Sink INSTANCE = new ParserFactory();

    public static Sink verifier() {
        return INSTANCE;
    }
}
