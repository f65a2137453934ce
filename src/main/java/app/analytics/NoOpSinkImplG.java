package app.analytics;

/**
 * Holds no state, so one static instance is shared everywhere.
 */
public final class NoOpSinkImplG implements Sink {

    /** An instance of the {@link Sink} that does nothing. */
    public static final Sink instance = new NoOpSinkImplG();

}
