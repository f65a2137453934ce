package app.analytics;

/** An entry point for obtaining a {@link Sink}. */
public final class SinkProviderH {

    public static final SinkFactory factory =
        new NoOpFactoryImplE();

    /** Returns the shared {@link Sink}. */
    public static Sink getSink() {
        // Returns the shared static instance, identical across all calls.
        return NoOpSinkImplD.instance;
    }
}
