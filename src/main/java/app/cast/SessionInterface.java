/*
 * Declares the calls a cast session accepts over a binder: integer state and reason values, a flag
 * setter, two status queries and a wrapper getter.
 */
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.IObjectWrapper;

/**
 * Declaration of the companion interface for a cast session.
 */
public interface SessionInterface extends IInterface {

    /**
     * Each method throws RemoteException because the call may cross a process boundary.
     */
    void setState(int result) throws RemoteException;

    int getState() throws RemoteException;

    IObjectWrapper getWrapper() throws RemoteException;

    void setReason(int reason) throws RemoteException;

    int getReason() throws RemoteException;

    boolean isActive() throws RemoteException;

    void setFlag(int flag) throws RemoteException;

    boolean isConnected() throws RemoteException;
}
