package app.analytics;

/** An entry point for obtaining a {@link Sink}. */
public final class SinkProviderG {

    public static final SinkFactory factory = new NoOpSchemaF();

    /** Returns the shared {@link Sink}. */
    public static Sink getSink() {
        // Callers share FieldReaderH's single INSTANCE; no sink is created here.
        return FieldReaderH.INSTANCE;
    }
}
