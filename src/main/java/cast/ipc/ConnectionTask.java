/*
 * Runnable that attaches a service binder to a MessengerConnection while holding the connection's
 * lock. A non-null binder is wrapped in a BinderMessenger, the state is set to 2 and onConnected
 * is called. A null binder or a RemoteException fails the connection with code 0.
 */
package cast.ipc;

import android.os.IBinder;
import android.os.RemoteException;

public final class ConnectionTask implements Runnable {
  public final MessengerConnection connection;
  public final IBinder binder;

  public ConnectionTask(MessengerConnection connection, IBinder binder) {
    this.connection = connection;
    this.binder = binder;
  }

  @Override
  public final void run() {
    MessengerConnection connection = this.connection;
    IBinder binder = this.binder;
    synchronized (connection) {
      if (binder != null) {
        try {
          connection.messenger = new BinderMessenger(binder);
        } catch (RemoteException remoteException) {
          connection.fail(0, remoteException.getMessage());
          // Returning here skips setting the state, so a failed wrap never reaches onConnected.
          return;
        }
        connection.state = 2;
        connection.onConnected();
      } else {
        connection.fail(0, "Null service connection");
      }
    }
  }
}
