/*
 * Runnable that moves a CastMessageListener's owner to connection state 3 and then reports its
 * stored error code to each callback registered with that owner.
 */
package app.cast.data;

import java.util.Iterator;
import java.util.List;

public final class ListenerNotifier implements Runnable {
    public final CastMessageListener holder;

    public final int state;

    public ListenerNotifier(CastMessageListener holder,int state) {
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final void run() {
        CastMessageListener listener = this.holder;
        int errorCode = this.state;

        CastClient.setConnectionState(listener.owner, 3);
        // Iterates while holding the list's own monitor, so code that locks the same list cannot
        // change it mid-loop; the callbacks run while that lock is held.
        synchronized(CastClient.getListeners(listener.owner)) {
            Iterator iterator = ((List) CastClient.getListeners(listener.owner)).iterator();
            while(iterator.hasNext()) {
                ((CastCallbacks)iterator.next()).onError(errorCode);
            }
        }
    }
}
