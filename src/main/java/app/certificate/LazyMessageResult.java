/*
 * Failure result whose message the callable computes on each getMessage call.
 */
package app.certificate;

import java.util.concurrent.Callable;

public final class LazyMessageResult extends CertResult {
    public final Callable callable;

    public LazyMessageResult(Callable callable, EmptyStub stub) {
        super(false, 1, 5, null, null, null);
        this.callable = callable;
    }

    @Override
    public final String getMessage() {
        try {
            return (String) callable.call();
        } catch (Exception exception) {
            // Any exception from the callable surfaces as a RuntimeException.
            throw new RuntimeException(exception);
        }
    }
}
