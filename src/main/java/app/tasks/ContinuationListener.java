/*
 * Queued on a source task by continueWith. When the source completes, in any state, it posts a
 * ContinuationRunnable2 to the executor, which runs the continuation and completes the target task
 * held here. The static getters give that runnable access to the continuation and the target.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ContinuationListener<TResult, TContinuationResult> implements CompletionListener<TResult> {

  public final Executor executor;
  public final Continuation<TResult, TContinuationResult> continuation;
  public final CompletableTask<TContinuationResult> task;

  public ContinuationListener(@NonNull Executor executor,
                       @NonNull Continuation<TResult, TContinuationResult> continuation,
                       @NonNull CompletableTask<TContinuationResult> task) {
    this.executor = executor;
    this.continuation = continuation;
    this.task = task;
  }

  @Override
  public void onComplete(@NonNull Task<TResult> task) {
    executor.execute(new ContinuationRunnable2(this, task));
  }

  @Override
  public void cancel() {
    // Unlike the dispatchers, this listener cannot be detached; cancel() always throws
    // UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  public static CompletableTask getTask(ContinuationListener dispatcher) {
    return dispatcher.task;
  }

  public static Continuation getContinuation(ContinuationListener dispatcher) {
    return dispatcher.continuation;
  }
}
