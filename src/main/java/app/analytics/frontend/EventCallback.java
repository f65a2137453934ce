package app.analytics.frontend;

import android.os.Bundle;
import android.os.RemoteException;

/** Receives measurement events across a binder. */
public interface EventCallback {
    void onEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;

    int identityHash() throws RemoteException;
}
