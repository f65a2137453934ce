package app.analytics;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class NoOpSinkImplA implements Sink {

    /** An instance of the {@link Sink} that does nothing. */
    public static final Sink instance = new NoOpSinkImplA();

}
