package app.analytics;

/** An entry point for obtaining a {@link Sink}. */
public final class SinkProviderJ {

    public static final SinkFactory factory =
        new NoOpFactoryImplD();

    /** Returns the shared {@link Sink}. */
    public static Sink getSink() {
        // Every call yields the same static instance, not a new one.
        return NoOpSinkImplE.instance;
    }
}
