/*
 * Bridges a PendingResult to a Task. toTask registers a StatusResultCallback that fails or
 * completes a fresh TaskCompletionSource, mapping the result with the given mapper, and returns
 * the task at once.
 */
package app.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.PendingResult;
import app.api.Result;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;

public class PendingResults {
    public static final ResultMarker NO_OP = new NoOpMarker();

    @NonNull
    public static <R extends Result, T> Task<T> toTask(@NonNull PendingResult<R> firstPendingResult, @NonNull ResultMapper<R, T> secondPendingResult) {
        ResultMarker noOp = NO_OP;
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        firstPendingResult.setStatusCallback(new StatusResultCallback(firstPendingResult, taskCompletionSource, secondPendingResult, noOp));
        return taskCompletionSource.getTask();
    }

    @NonNull
    public static <R extends Result> Task<Void> toVoidTask(@NonNull PendingResult<R> pendingResult) {
        // NullMapper turns every successful result into null, so only a failure carries
        // information.
        return toTask(pendingResult, new NullMapper());
    }

    public interface ResultMapper<R extends Result, T> {
        @Nullable
        T map(@NonNull R result);
    }
}
