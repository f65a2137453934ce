package app.analytics;

/** An entry point for obtaining a {@link Sink}. */
public final class SinkProviderC {

    public static final SinkFactory factory = new NoOpFactoryImplB();

    /** Returns the shared {@link Sink}. */
    public static Sink getSink() {
        // Each call yields the same INSTANCE object, not a new sink.
        return MessageFactory.INSTANCE;
    }
}
