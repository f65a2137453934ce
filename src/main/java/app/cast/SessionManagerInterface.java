package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import app.dynamic.IObjectWrapper;

/**
 * Declaration of the companion interface for a cast session manager.
 */
public interface SessionManagerInterface extends IInterface {

    /**
     * Gets a wrapper around the current session.
     *
     * @return A wrapper around the current session.
     */
    IObjectWrapper getSessionWrapper();

    /**
     * Gets a wrapper around the session manager object.
     *
     * @return The wrapped session manager object.
     */
    IObjectWrapper getManagerWrapper();

    /**
     * Sends two flags to the session manager.
     *
     * @param hasSession The first flag.
     * @param resuming The second flag.
     * @throws RemoteException
     */
    void notifyStateChanged(boolean hasSession, boolean resuming) throws RemoteException;

    /**
     * Adds a listener for session manager changes.
     *
     * @param listener The listener to add.
     * @throws RemoteException
     */
    void addListener(@Nullable SessionManagerListener listener) throws RemoteException;
}
