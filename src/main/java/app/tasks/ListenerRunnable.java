/*
 * Calls a CompleteDispatcher's OnCompleteListener with the finished task while holding the
 * dispatcher's lock, and rechecks the listener so that a cancel() after posting prevents the call.
 */
package app.tasks;

public final class ListenerRunnable implements Runnable {

  public final CompleteDispatcher dispatcher;
  public final Task task;

  public ListenerRunnable(CompleteDispatcher dispatcher, Task task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (CompleteDispatcher.getLock(dispatcher)) {
      if (CompleteDispatcher.getListener(dispatcher) != null) {
        CompleteDispatcher.getListener(dispatcher).onComplete(task);
      }
    }
  }
}
