/*
 * Declares the callbacks a remote party invokes through an Android binder interface, plus a
 * version query. The callbacks report status, error, pairing, data, completion and cancellation,
 * each tagged with an action string and an optional Bundle. Every callback may throw
 * RemoteException.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

/**
 * Listener interface for retrieving remote events.
 */
public interface RemoteEventListener extends IInterface {

  /**
   * Get the interface version of this listener.
   *
   * @return interface version.
   */
  int getVersion();

  void onStatus(String action, @Nullable Bundle data) throws RemoteException;

  void onError(String action, @Nullable Bundle data) throws RemoteException;

  void onPair(String action, String event, @Nullable Bundle data) throws RemoteException;

  void onDataEvent(String action, @Nullable Bundle data, int key) throws RemoteException;

  void onComplete(String action, @Nullable Bundle data) throws RemoteException;

  void onCancel(String action, @Nullable Bundle data) throws RemoteException;
}
