package app.analytics;

/**
 * No state at all, so one shared instance covers every use.
 */
public final class NoOpSinkImplE implements Sink {

    /** An instance of the {@link Sink} that does nothing. */
    public static final Sink instance = new NoOpSinkImplE();

}
