package app.analytics;

/** An entry point for obtaining a {@link Sink}. */
public final class SinkProviderE {

    public static final SinkFactory factory = new SinkProviderEFactory();

    /** Returns the shared {@link Sink}. */
    public static Sink getSink() {
        // Returns the same static instance on every call, never a copy.
        return NoOpSinkImplB.instance;
    }
}
