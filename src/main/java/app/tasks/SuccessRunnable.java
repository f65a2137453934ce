/*
 * Passes the task's result to a SuccessDispatcher's listener while holding the dispatcher's lock,
 * and skips the call if cancel() cleared the listener after posting. SuccessDispatcher posts this
 * only for successful tasks, so getResult returns the stored value.
 */
package app.tasks;

public final class SuccessRunnable implements Runnable {

  public final SuccessDispatcher dispatcher;
  public final Task task;

  public SuccessRunnable(SuccessDispatcher dispatcher, Task task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (SuccessDispatcher.getLock(dispatcher)) {
      if (SuccessDispatcher.getListener(dispatcher) != null) {
        SuccessDispatcher.getListener(dispatcher).onSuccess(task.getResult());
      }
    }
  }
}
