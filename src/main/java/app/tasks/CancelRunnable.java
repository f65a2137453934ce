/*
 * Delivers onCanceled for a CancelDispatcher, checking under the dispatcher's lock that cancel()
 * has not cleared the listener since posting.
 */
package app.tasks;

public final class CancelRunnable implements Runnable {

  public final CancelDispatcher dispatcher;

  public CancelRunnable(CancelDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public void run() {
    synchronized (CancelDispatcher.getLock(dispatcher)) {
      if (CancelDispatcher.getListener(dispatcher) != null) {
        CancelDispatcher.getListener(dispatcher).onCanceled();
      }
    }
  }
}
