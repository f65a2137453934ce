package app.analytics;

/**
 * Holds no state, so this single instance serves every caller.
 */
public final class NoOpSinkImplD implements Sink {

    /** An instance of the {@link Sink} that does nothing. */
    public static final Sink instance = new NoOpSinkImplD();

}
