/*
 * Client-side proxy that forwards service lifecycle calls to a remote reconnection service. Create
 * and destroy go out one-way under codes 1 and 4. Start command and bind, under codes 2 and 3,
 * wait for a reply and read their result from it.
 */
package app.cast;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;

public final class ReconnectionServiceProxy extends BinderProxy implements ReconnectionService {
    public ReconnectionServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    @Override // app.cast.ReconnectionService
    public final void onDestroy() throws RemoteException {
        transactOneway(4, createRequestParcel());
    }

    @Override // app.cast.ReconnectionService
    public final IBinder onBind(Intent intent) {
        final Parcel parcel = createRequestParcel();
        ParcelCodec.writeParcelable(parcel, intent);
        final Parcel reply = transactAndRead(3, parcel);
        IBinder strongBinder = reply.readStrongBinder();
        // The binder is read before the reply is recycled, and it may be null if the remote side
        // returned none.
        reply.recycle();
        return strongBinder;
    }

    @Override // app.cast.ReconnectionService
    public final int onStartCommand(Intent intent, int flags, int startId) {
        final Parcel parcel = createRequestParcel();
        // The intent, flags and startId are written in this order, and the receiving side must
        // read them the same way.
        ParcelCodec.writeParcelable(parcel, intent);
        parcel.writeInt(flags);
        parcel.writeInt(startId);
        final Parcel reply = transactAndRead(2, parcel);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override // app.cast.ReconnectionService
    public final void onCreate() throws RemoteException {
        transactOneway(1, createRequestParcel());
    }
}
