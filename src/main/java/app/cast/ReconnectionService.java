/*
 * Binder contract mirroring the service lifecycle calls: create, start command, bind and destroy.
 */
package app.cast;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface ReconnectionService extends IInterface {
    /**
     * May return null when the other side hands back no binder.
     */
    @Nullable
    IBinder onBind(Intent intent);

    void onCreate() throws RemoteException;

    void onDestroy() throws RemoteException;

    int onStartCommand(Intent intent, int flags, int startId);
}
