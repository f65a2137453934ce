/*
 * Delivers any task outcome, whether success, failure or cancellation, to an OnCompleteListener on
 * a given executor. onComplete does not post once cancel() has nulled the listener, and
 * ListenerRunnable rechecks under the same lock, so a cancel between posting and running
 * suppresses the callback.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class CompleteDispatcher<TResult> implements CompletionListener<TResult> {

  public final Object lock = new Object();
  public final Executor executor;
  public OnCompleteListener<TResult> listener;

  public CompleteDispatcher(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static OnCompleteListener getListener(CompleteDispatcher dispatcher) {
    return dispatcher.listener;
  }

  public static Object getLock(CompleteDispatcher dispatcher) {
    return dispatcher.lock;
  }

  @Override
  public void onComplete(@NonNull Task<TResult> task) {
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new ListenerRunnable(this, task));
  }

  @Override
  public void cancel() {
    // Waits while a ListenerRunnable is inside the callback, since that runnable holds this lock.
    synchronized (lock) {
      listener = null;
    }
  }
}
