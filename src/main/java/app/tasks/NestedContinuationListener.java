/*
 * Serves continueWithTask in two roles. Queued on the source task, onComplete posts a
 * NestedTaskRunnable that runs the continuation to get an inner task. Registered on that inner
 * task, the onSuccess, onFailure and onCanceled callbacks copy its outcome onto the target task.
 * cancel() is unsupported, so this listener cannot be detached.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class NestedContinuationListener<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, CompletionListener {

  public final Executor executor;
  public final Continuation<TResult, Task<TContinuationResult>> continuation;
  public final CompletableTask<TContinuationResult> task;

  public NestedContinuationListener(@NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation, @NonNull CompletableTask<TContinuationResult> task) {
    this.executor = executor;
    this.continuation = continuation;
    this.task = task;
  }

  @Override
  public void onSuccess(TContinuationResult result) {
    // setResult and setException throw if the target already has an outcome, whereas onCanceled
    // uses trySetCanceled and just gets false back.
    task.setResult(result);
  }

  @Override
  public void onFailure(@NonNull Exception e) {
    task.setException(e);
  }

  @Override
  public void onCanceled() {
    task.trySetCanceled();
  }

  @Override
  public void onComplete(@NonNull Task task) {
    executor.execute(new NestedTaskRunnable(this, task));
  }

  @Override
  public void cancel() {
    throw new UnsupportedOperationException();
  }

  public static Continuation getContinuation(NestedContinuationListener dispatcher) {
    return dispatcher.continuation;
  }

  public static CompletableTask getTask(NestedContinuationListener dispatcher) {
    return dispatcher.task;
  }
}
