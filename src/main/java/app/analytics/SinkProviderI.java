package app.analytics;

/** An entry point for obtaining a {@link Sink}. */
public final class SinkProviderI {

    public static final SinkFactory factory = new NoOpSchemaL();

    /** Returns the shared {@link Sink}. */
    public static Sink getSink() {
        // Hands back FieldReaderP's INSTANCE on every call; nothing is allocated.
        return FieldReaderP.INSTANCE;
    }
}
