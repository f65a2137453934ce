package app.analytics;

/** An entry point for obtaining a {@link Sink}. */
public final class SinkProviderD {

    public static final SinkFactory factory =
        new SinkProviderDFactory();

    /** Returns the shared {@link Sink}. */
    public static Sink getSink() {
        // Callers all receive the one INSTANCE held by FieldReaderQ.
        return FieldReaderQ.INSTANCE;
    }
}
