/*
 * Relays a task's cancellation to an OnCanceledListener on a chosen executor, and lets that
 * listener be detached. onComplete ignores tasks that did not end canceled and posts a
 * CancelRunnable, which rechecks the listener under the same lock.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class CancelDispatcher<TResult> implements CompletionListener<TResult> {

  public final Object lock = new Object();
  public final Executor executor;
  public OnCanceledListener listener;

  public CancelDispatcher(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static OnCanceledListener getListener(CancelDispatcher dispatcher) {
    return dispatcher.listener;
  }

  public static Object getLock(CancelDispatcher dispatcher) {
    return dispatcher.lock;
  }

  @Override
  public void onComplete(@NonNull Task<TResult> task) {
    if (!task.isCanceled()) return;
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new CancelRunnable(this));
  }

  @Override
  public void cancel() {
    // Because CancelRunnable holds this lock while calling the listener, this waits for a running
    // callback to return, and any runnable posted earlier that has not yet run skips the call.
    synchronized (lock) {
      listener = null;
    }
  }
}
