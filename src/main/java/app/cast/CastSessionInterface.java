/*
 * Binder-facing contract for a cast session, covering start and resume failures, session info and
 * actions, resume state and messages carrying app info. Every method can throw RemoteException, so
 * callers must handle a failed cross-process call.
 */
package app.cast;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import app.cast.data.AppInfo;
import app.certificate.ConnectionResult;

public interface CastSessionInterface extends IInterface {
    void notifyFailedToStart(int reason) throws RemoteException;

    void notifyFailedToResume(int reason) throws RemoteException;

    void onSessionInfo(@Nullable Bundle bundle) throws RemoteException;

    void onSessionAction(ConnectionResult result) throws RemoteException;

    void notifyResumeState(boolean resumed, int state) throws RemoteException;

    void sendMessage(AppInfo appInfo, @Nullable String first, String second, boolean flag) throws RemoteException;
}
