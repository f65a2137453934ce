package app.analytics;

/**
 * Stateless, so one shared instance is enough for all callers.
 */
public final class NoOpSinkImplC implements Sink {

    /** An instance of the {@link Sink} that does nothing. */
    public static final Sink instance = new NoOpSinkImplC();

}
