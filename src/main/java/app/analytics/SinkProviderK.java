package app.analytics;

/** An entry point for obtaining a {@link Sink}. */
public final class SinkProviderK {

    public static final SinkFactory factory = new EnumConverter();

    /** Returns the shared {@link Sink}. */
    public static Sink getSink() {
        // Returns FieldReaderL's single INSTANCE on each call; nothing is allocated.
        return FieldReaderL.INSTANCE;
    }
}
