/*
 * Binder contract that hands out the session and discovery manager interfaces and registers an
 * app-visibility listener.
 */
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

public interface CastContext2 extends IInterface {
    DiscoveryManager getDiscoveryManager();

    SessionManagerInterface getSessionManager();

    void setVisibilityListener(AppVisibilityListener appVisibilityListener) throws RemoteException;
}
