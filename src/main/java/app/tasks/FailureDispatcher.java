package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Pairs an OnFailureListener with its executor. cancel() nulls the listener, so pending deliveries
 * are dropped.
 */
public final class FailureDispatcher<TResult> implements CompletionListener<TResult> {

  public final Object lock = new Object();
  public final Executor executor;
  public OnFailureListener listener;

  public FailureDispatcher(@NonNull Executor executor, @NonNull OnFailureListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static OnFailureListener getListener(FailureDispatcher dispatcher) {
    return dispatcher.listener;
  }

  public static Object getLock(FailureDispatcher dispatcher) {
    return dispatcher.lock;
  }

  @Override
  public void onComplete(@NonNull Task<TResult> task) {
    // Only a task that ended with an exception reaches the listener.
    if (task.isSuccessful() || task.isCanceled()) return;
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new FailureRunnable(this, task));
  }

  @Override
  public void cancel() {
    synchronized (lock) {
      listener = null;
    }
  }
}
