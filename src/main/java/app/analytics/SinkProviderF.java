package app.analytics;

/** An entry point for obtaining a {@link Sink}. */
public final class SinkProviderF {

    public static final SinkFactory factory = new NoOpSchemaM();

    /** Returns the shared {@link Sink}. */
    public static Sink getSink() {
        // Every call returns the one INSTANCE of SinkProviderFSink.
        return SinkProviderFSink.INSTANCE;
    }
}
