package app.analytics;

/** An entry point for obtaining a {@link Sink}. */
public final class SinkProviderA {

    /**
     * getSink returns one static instance on every call; nothing is allocated.
     */
    public static final SinkFactory factory = new NoOpSchemaU();

    /** Returns the shared {@link Sink}. */
    public static Sink getSink() {
        return NoOpSinkImplA.instance;
    }
}
