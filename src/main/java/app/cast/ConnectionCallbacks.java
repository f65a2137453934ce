/*
 * Forwards cast connection events to the session's CastSessionInterface implementation, which is
 * fetched with CastSession.getSessionImpl on every event. Each event is ignored while that
 * implementation is null. A RemoteException from the forwarded call is logged with the interface's
 * simple name and not rethrown, so a failed delivery never reaches the caller. onDisconnected and
 * onStatus both wrap their code in a ConnectionResult for onSessionAction, while onError passes
 * the raw code to notifyFailedToStart.
 */
package app.cast;

import android.os.RemoteException;

import app.cast.data.CastCallbacks;
import app.certificate.ConnectionResult;

public final class ConnectionCallbacks extends CastCallbacks {
  public final CastSession owner;

  public ConnectionCallbacks(CastSession owner, EmptyHolder holder) {
    this.owner = owner;
  }

  @Override
  public final void onConnected() {
    if (CastSession.getSessionImpl(owner) != null) {
      try {
        // attachSession runs before onSessionInfo and shares its try block, so a RemoteException
        // from attachSession also skips onSessionInfo.
        if (CastSession.getRemoteMediaClient(owner) != null) {
          CastSession.getRemoteMediaClient(owner).attachSession();
        }
        CastSession.getSessionImpl(owner).onSessionInfo(null);
      } catch (RemoteException e) {
        CastSession.getLogger()
                .errorThrowable(e, "Unable to call %s on %s.", "onConnected",
                        CastSessionInterface.class.getSimpleName());
      }
    }
  }

  @Override
  public final void onDisconnected(int errorCode) {
    if (CastSession.getSessionImpl(owner) != null) {
      try {
        // A ConnectionResult is built from the integer code, for example code 7 becomes new
        // ConnectionResult(7). It is the same call onStatus makes.
        CastSession.getSessionImpl(owner).onSessionAction(new ConnectionResult(errorCode));
      } catch (RemoteException e) {
        CastSession.getLogger()
                .errorThrowable(e, "Unable to call %s on %s.", "onConnectionFailed",
                        CastSessionInterface.class.getSimpleName());
      }
    }
  }

  @Override
  public final void onError(int errorCode) {
    if (CastSession.getSessionImpl(owner) != null) {
      try {
        // Unlike the disconnect and status paths, the code is not wrapped in a ConnectionResult.
        CastSession.getSessionImpl(owner).notifyFailedToStart(errorCode);
      } catch (RemoteException e) {
        CastSession.getLogger()
                .errorThrowable(e, "Unable to call %s on %s.", "onConnectionSuspended",
                        CastSessionInterface.class.getSimpleName());
      }
    }
  }

  @Override
  public final void onStatus(int errorCode) {
    if (CastSession.getSessionImpl(owner) != null) {
      try {
        CastSession.getSessionImpl(owner).onSessionAction(new ConnectionResult(errorCode));
      } catch (RemoteException e) {
        CastSession.getLogger()
                .errorThrowable(e, "Unable to call %s on %s.", "onDisconnected",
                        CastSessionInterface.class.getSimpleName());
      }
    }
  }
}
