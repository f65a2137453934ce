/*
 * Runs one step of a success chain on the listener's executor. It feeds the finished task's result
 * into the listener's SuccessContinuation, then attaches the same listener to the task the
 * continuation returns, so that task's outcome completes the listener's own task.
 */
package app.tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class ContinuationRunnable implements Runnable {
    public final SuccessContinuationListener listener;
    public final Task task;

    public ContinuationRunnable(SuccessContinuationListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        Task continuationTask;
        try {
            // getResult throws for a failed or canceled task, and each catch routes that outcome
            // to the matching listener callback, so the continuation never runs.
            continuationTask = SuccessContinuationListener.getSuccessContinuation(listener).then(task.getResult());
        } catch (RuntimeExecutionException e) {
            // Unwraps the cause when it is an Exception; a non-Exception cause such as an Error is
            // reported through the wrapper itself.
            if (e.getCause() instanceof Exception) {
                listener.onFailure((Exception) e.getCause());
            } else {
                listener.onFailure(e);
            }
            return;
        } catch (CancellationException e2) {
            listener.onCanceled();
            return;
        } catch (Exception e3) {
            listener.onFailure(e3);
            return;
        }

        // A null task cannot be chained, so it is turned into a failure instead.
        if (continuationTask == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
        } else {
            // The direct executor forwards the outcome on whichever thread completes
            // continuationTask.
            Executor executor = TaskExecutors.DIRECT_EXECUTOR;
            continuationTask.addOnSuccessListener(executor, listener);
            continuationTask.addOnFailureListener(executor, listener);
            continuationTask.addOnCanceledListener(executor, listener);
        }
    }
}
