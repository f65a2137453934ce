package app.analytics;

/**
 * Stateless, so this one shared instance serves all callers.
 */
public final class NoOpSinkImplF implements Sink {

    /** An instance of the {@link Sink} that does nothing. */
    public static final Sink instance = new NoOpSinkImplF();

}
