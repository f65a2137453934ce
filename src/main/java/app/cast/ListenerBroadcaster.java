/*
 * Fans CastListener events out to every listener that CastSession.getCallbacks returns for the
 * owning session. Each dispatch loops over a fresh HashSet copy. Listeners may therefore add or
 * remove callbacks during delivery without breaking the loop, a listener registered twice is
 * called once, and the order of calls is not defined. onVolumeChanged differs from the others: it
 * first tears the session down and only then informs the listeners.
 */
package app.cast;

import androidx.annotation.Nullable;

import app.cast.data.AppInfo;
import app.cast.data.Cast;

import java.util.HashSet;

public final class ListenerBroadcaster extends Cast.CastListener {
  public final CastSession owner;

  public ListenerBroadcaster(CastSession owner, BroadcasterHolder holder) {
    this.owner = owner;
  }

  @Override
  public final void onApplicationStatusChanged(int status) {
    // The copy is taken before the loop, so a listener added during this dispatch is not called
    // until the next event.
    for (Cast.CastListener listener : new HashSet<>(CastSession.getCallbacks(owner))) {
      listener.onApplicationStatusChanged(status);
    }
  }

  @Override
  public final void onVolumeChanged(int errorCode) {
    // Teardown order is clearSession, then notifySessionEnded, then notifyManager, and all three
    // finish before any listener sees the code.
    CastSession.clearSession(owner, errorCode);
    owner.notifySessionEnded(errorCode);
    CastSession.notifyManager(owner);
    for (Cast.CastListener listener : new HashSet<>(CastSession.getCallbacks(owner))) {
      listener.onVolumeChanged(errorCode);
    }
  }

  @Override
  public final void onMediaStatusChanged(@Nullable AppInfo appInfo) {
    for (Cast.CastListener listener : new HashSet<>(CastSession.getCallbacks(owner))) {
      listener.onMediaStatusChanged(appInfo);
    }
  }

  @Override
  public final void onApplicationDisconnected() {
    for (Cast.CastListener listener : new HashSet<>(CastSession.getCallbacks(owner))) {
      listener.onApplicationDisconnected();
    }
  }

  @Override
  public final void onActiveInputChanged(int active) {
    for (Cast.CastListener listener : new HashSet<>(CastSession.getCallbacks(owner))) {
      listener.onActiveInputChanged(active);
    }
  }

  @Override
  public final void onRemoteDisplaySessionEnded() {
    for (Cast.CastListener listener : new HashSet<>(CastSession.getCallbacks(owner))) {
      listener.onRemoteDisplaySessionEnded();
    }
  }
}
