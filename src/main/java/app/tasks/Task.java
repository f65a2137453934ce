/*
 * Abstract read side of an asynchronous result: callers query completion, success, cancellation,
 * the result and the exception, and register callbacks, optionally on an Executor. Only the
 * getters, the state checks and the four success and failure listener methods are abstract. Every
 * continuation, cancel-listener and complete-listener method here throws
 * UnsupportedOperationException unless a subclass overrides it. ContinuationRunnable calls
 * addOnCanceledListener on the task a continuation returns, so that task's class needs an
 * override.
 */
package app.tasks;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    @NonNull
    public abstract Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener);

    @NonNull
    public abstract Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener);

    @NonNull
    public abstract Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener);

    @NonNull
    public abstract Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener);

    /**
     * Continuation receives the whole task, so unlike onSuccessTask it also sees failed and
     * canceled outcomes.
     */
    @NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            @NonNull Continuation<TResult, TContinuationResult> continuation
    ) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    @NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            @NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation
    ) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    /**
     * Here the continuation yields a Task rather than a plain value.
     */
    @NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            @NonNull Continuation<TResult, Task<TContinuationResult>> continuation
    ) {
        throw new UnsupportedOperationException("continueWithTask is not implemented");
    }

    @NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            @NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation
    ) {
        throw new UnsupportedOperationException("continueWithTask is not implemented");
    }

    @NonNull
    public Task<TResult> addOnCanceledListener(
            @NonNull Executor executor, @NonNull OnCanceledListener listener
    ) {
        throw new UnsupportedOperationException("addOnCanceledListener is not implemented");
    }

    @NonNull
    public Task<TResult> addOnCompleteListener(
            @NonNull Activity activity, @NonNull OnCompleteListener<TResult> listener
    ) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    @NonNull
    public Task<TResult> addOnCompleteListener(
            @NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener
    ) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    @NonNull
    public Task<TResult> addOnCompleteListener(
            @NonNull OnCompleteListener<TResult> listener
    ) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * ContinuationRunnable expects this to throw RuntimeExecutionException wrapping the failure
     * for a failed task, and CancellationException for a canceled one.
     */
    public abstract TResult getResult();

    @Nullable
    public abstract Exception getException();

    /**
     * The generic throws clause lets callers catch a checked exception type they choose.
     */
    public abstract <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X;

    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();

    /**
     * SuccessContinuationListener supplies the chaining an override can use: the returned task
     * mirrors whatever task the continuation yields.
     */
    @NonNull
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            @NonNull Executor executor, @NonNull SuccessContinuation<TResult, TContinuationResult> continuation
    ) {
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }

    @NonNull
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            @NonNull SuccessContinuation<TResult, TContinuationResult> continuation
    ) {
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }
}
