/*
 * Unchecked exception that wraps another throwable as its cause.
 */
package auth.internal;

public final class AuthRuntimeException extends RuntimeException {
    public AuthRuntimeException(Throwable cause) {
        super(cause);
    }
}
