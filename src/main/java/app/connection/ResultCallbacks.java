/*
 * Binder interface for delivering a ServiceCallbacks object and an optional ServiceRequest; a call
 * may throw RemoteException across processes.
 */
package app.connection;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallbacks extends IInterface {
    void onComplete(@NonNull ServiceCallbacks serviceCallbacks, @Nullable ServiceRequest serviceRequest) throws RemoteException;
}
