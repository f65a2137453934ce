/*
 * Delivers a successful task's result to an OnSuccessListener on a given executor, using the same
 * detach pattern as the other dispatchers. onComplete returns early for failed or canceled tasks
 * and for a nulled listener, and SuccessRunnable rechecks under this lock before calling.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class SuccessDispatcher<TResult> implements CompletionListener<TResult> {

  public final Object lock = new Object();
  public final Executor executor;
  public OnSuccessListener<? super TResult> listener;

  public SuccessDispatcher(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static OnSuccessListener getListener(SuccessDispatcher dispatcher) {
    return dispatcher.listener;
  }

  public static Object getLock(SuccessDispatcher dispatcher) {
    return dispatcher.lock;
  }

  @Override
  public void onComplete(@NonNull Task<TResult> task) {
    // Checked before the lock, so a canceled task or one holding an exception never posts a
    // runnable.
    if (!task.isSuccessful()) return;
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new SuccessRunnable(this, task));
  }

  @Override
  public void cancel() {
    synchronized (lock) {
      listener = null;
    }
  }
}
