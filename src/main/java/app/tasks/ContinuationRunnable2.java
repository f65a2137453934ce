/*
 * Runs one continueWith step, mapping the source task's outcome through the continuation into the
 * target task.
 */
package app.tasks;

public final class ContinuationRunnable2 implements Runnable {

  public final ContinuationListener dispatcher;
  public final Task task;

  public ContinuationRunnable2(ContinuationListener dispatcher, Task task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public void run() {
    // A canceled source cancels the target without calling the continuation.
    if (task.isCanceled()) {
      ContinuationListener.getTask(dispatcher).trySetCanceled();
      return;
    }

    Object value;

    try {
      value = ContinuationListener.getContinuation(dispatcher).then(task);
    } catch (RuntimeExecutionException e) {
      // Unwraps the exception a continuation gets from getResult on a failed source: a source that
      // failed with IOException yields a target that failed with that same IOException. A cause
      // that is not an Exception keeps the wrapper.
      if (e.getCause() instanceof Exception) {
        ContinuationListener.getTask(dispatcher).setException((Exception) e.getCause());
      } else {
        ContinuationListener.getTask(dispatcher).setException(e);
      }
      return;
    } catch (Exception e) {
      ContinuationListener.getTask(dispatcher).setException(e);
      return;
    }

    // A null return becomes a null result and is not treated as a failure.
    ContinuationListener.getTask(dispatcher).setResult(value);
  }
}
