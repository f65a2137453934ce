/*
 * Settles the held TaskCompletionSource from a result and a status handed in together.
 */
package auth.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.api.StatusException;
import app.tasks.TaskCompletionSource;

/**
 * Completes an operation's task once, with its result or with its failure status.
 */
public final class OperationCallback {
    public final AuthOperation operation;
    public final TaskCompletionSource taskCompletionSource;

    public OperationCallback(AuthOperation operation, TaskCompletionSource taskCompletionSource) {
        this.operation = operation;
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * A non-null status wins even when a result is also given, failing the task with a
     * StatusException; only a null status lets the result, itself possibly null, become the task's
     * value.
     */
    public final void onComplete(@Nullable Object result, @Nullable Status status) {
        if (status != null) {
            taskCompletionSource.trySetException(new StatusException(status));
        } else {
            taskCompletionSource.trySetResult(result);
        }
    }
}
