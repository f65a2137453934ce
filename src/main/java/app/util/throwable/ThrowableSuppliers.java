package app.util.throwable;

/**
 * Helper methods for {@link ThrowableSupplier}.
 */
public final class ThrowableSuppliers {

    /**
     * Extracts the {@link Throwable} from a given (non-null) {@link ThrowableSupplier}.
     *
     * @see ThrowableSupplier
     */
    public static Throwable unwrapThrowable(final ThrowableSupplier supplier) {
        return supplier.getThrowable();
    }
}
