/*
 * Runs a Callable and stores its outcome in a CompletableTask: the return value as the result, an
 * Exception as is, and any other Throwable wrapped in a RuntimeException.
 */
package app.tasks;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    public final CompletableTask completable;
    public final Callable callable;

    public CallableRunnable(CompletableTask task, Callable callable) {
        this.completable = task;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            completable.setResult(callable.call());
        } catch (Exception e) {
            completable.setException(e);
        } catch (Throwable th) {
            completable.setException(new RuntimeException(th));
        }
    }
}
