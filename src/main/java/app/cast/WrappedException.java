package app.cast;

import androidx.annotation.NonNull;

/**
 * Exception that wraps another exception.
 */
public final class WrappedException extends Exception {

    /**
     * Creates the exception, wrapping the provided exception.
     *
     * @param cause The exception that is being wrapped.
     */
    public WrappedException(@NonNull Exception cause) {
        // The wrapped exception becomes the cause, available through getCause().
        super(cause);
    }
}
