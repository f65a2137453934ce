/*
 * Delivers a failed task's exception to a FailureDispatcher's listener under the dispatcher's
 * lock, so a listener cleared after posting is skipped. Preconditions.checkNotNull requires the
 * task to hold an exception when this runs.
 */
package app.tasks;

import app.connection.Preconditions;

public final class FailureRunnable implements Runnable {

  public final FailureDispatcher dispatcher;
  public final Task task;

  public FailureRunnable(FailureDispatcher dispatcher, Task task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (FailureDispatcher.getLock(dispatcher)) {
      if (FailureDispatcher.getListener(dispatcher) != null) {
        FailureDispatcher.getListener(dispatcher).onFailure(Preconditions.checkNotNull(task.getException()));
      }
    }
  }
}
