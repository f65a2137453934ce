package app.analytics;

/**
 * No state, so the single static instance can be shared freely.
 */
public final class NoOpSinkImplB implements Sink {

    /** An instance of the {@link Sink} that does nothing. */
    public static final Sink instance = new NoOpSinkImplB();

}
