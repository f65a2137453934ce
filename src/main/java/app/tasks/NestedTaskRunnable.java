/*
 * Runs a continueWithTask continuation and links the target task to the inner task that the
 * continuation returns.
 */
package app.tasks;

public final class NestedTaskRunnable implements Runnable {

  public final NestedContinuationListener dispatcher;
  public final Task task;

  public NestedTaskRunnable(NestedContinuationListener dispatcher, Task task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public void run() {
    Task result;

    // Unlike ContinuationRunnable2, there is no canceled-source check, so the continuation also
    // runs when the source was canceled.
    try {
      result = (Task) NestedContinuationListener.getContinuation(dispatcher).then(task);
    } catch (RuntimeExecutionException e) {
      // Same unwrapping as in ContinuationRunnable2: a wrapped Exception cause fails the target
      // directly.
      if (e.getCause() instanceof Exception) {
        NestedContinuationListener.getTask(dispatcher).setException((Exception) e.getCause());
      } else {
        NestedContinuationListener.getTask(dispatcher).setException(e);
      }
      return;
    } catch (Exception e) {
      NestedContinuationListener.getTask(dispatcher).setException(e);
      return;
    }

    if (result == null) {
      // A null inner task fails the target with a NullPointerException instead of leaving it
      // incomplete.
      dispatcher.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }

    // The dispatcher gets the inner task's outcome through whichever of these three listeners
    // matches it; SuccessDispatcher and CancelDispatcher filter by isSuccessful and isCanceled.
    result.addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, dispatcher);
    result.addOnFailureListener(TaskExecutors.DIRECT_EXECUTOR, dispatcher);
    result.addOnCanceledListener(TaskExecutors.DIRECT_EXECUTOR, dispatcher);
  }
}
