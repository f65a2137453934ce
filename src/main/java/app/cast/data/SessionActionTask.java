/*
 * Applies a connection change to the owning client: action 0 marks it connected and notifies
 * listeners, and any other value marks it disconnected, passes the value to each listener, then
 * clears message callbacks.
 */
package app.cast.data;

import java.util.List;

public final class SessionActionTask implements Runnable {
    public final CastMessageListener owner;
    public final int action; // 0 = connected, anything else = disconnect reason

    public SessionActionTask(CastMessageListener owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        CastMessageListener listener = this.owner;
        int action = this.action;
        if (action == 0) {
            CastClient.setConnectionState(listener.owner, 2);
            // Both first-update flags are set again on every connect, not only the first.
            CastClient.setFirstDeviceStatusUpdate(listener.owner, true);
            CastClient.setFirstApplicationStatusUpdate(listener.owner, true);
            synchronized (CastClient.getListeners(listener.owner)) {
                for (CastCallbacks cb : (List<CastCallbacks>) CastClient.getListeners(listener.owner)) {
                    cb.onConnected();
                }
            }
        } else {
            CastClient.setConnectionState(listener.owner, 1);
            // Listeners are iterated while holding the list's lock.
            synchronized (CastClient.getListeners(listener.owner)) {
                for (CastCallbacks cb : (List<CastCallbacks>) CastClient.getListeners(listener.owner)) {
                    cb.onDisconnected(action);
                }
            }
            // Callbacks are cleared only after every listener has seen the disconnect.
            CastClient.clearMessageCallbacks(listener.owner);
        }
    }
}
