package app.analytics;

/** An entry point for obtaining a {@link Sink}. */
public final class SinkProviderB {

    public static final SinkFactory factory =
        new NoOpFactoryImplA();

    /** Returns the shared {@link Sink}. */
    public static Sink getSink() {
        // Hands out the shared INSTANCE field rather than creating a sink per call.
        return FieldReaderU.INSTANCE;
    }
}
