package app.util.throwable;

/**
 * Supplies a {@link Throwable} when one is asked for.
 */
public abstract class ThrowableSupplier {
    public abstract Throwable getThrowable();
}
