/*
 * Runnable that, when run, reports a timeout to the connection for the request's id.
 */
package cast.ipc;

public final class CastSessionInfo implements Runnable {
  public final MessengerConnection connection;
  public final IpcRequest request;

  public CastSessionInfo(MessengerConnection connection, IpcRequest request) {
    this.connection = connection;
    this.request = request;
  }

  @Override
  public final void run() {
    // The id is read when the task runs, not when it is created.
    this.connection.onTimeout(this.request.id);
  }
}
