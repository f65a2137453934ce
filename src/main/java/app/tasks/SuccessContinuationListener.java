/*
 * Bridges a source task to a continuation. When the source completes, onComplete schedules a
 * ContinuationRunnable on the executor. That runnable calls the continuation and then registers
 * this same object on the task the continuation returns. Its success, failure and cancellation are
 * copied into the task field, which is the chained task callers see.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class SuccessContinuationListener<TResult, TContinuationResult> implements
        OnSuccessListener<TContinuationResult>,
        OnFailureListener,
        OnCanceledListener,
        CompletionListener {
    public final Executor executor;
    public final SuccessContinuation<TResult, TContinuationResult> successContinuation;
    public final CompletableTask<TContinuationResult> task;

    public SuccessContinuationListener(
            @NonNull Executor executor,
            @NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation,
            @NonNull CompletableTask<TContinuationResult> task
    ) {
        this.executor = executor;
        this.successContinuation = successContinuation;
        this.task = task;
    }

    /**
     * Static accessor that ContinuationRunnable uses to reach the continuation.
     */
    public static SuccessContinuation getSuccessContinuation(SuccessContinuationListener listener) {
        return listener.successContinuation;
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        task.setResult(result);
    }

    @Override
    public final void onCanceled() {
        task.trySetCanceled();
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        task.setException(e);
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void cancel() {
        // Throws on every call, so this listener cannot be cancelled.
        throw new UnsupportedOperationException();
    }
}
