package app.advertising;

/**
 * No operation delegate.
 */
public final class NoOpSinkDelegate implements ConnectionTask {
}
