/*
 * Client-side proxy for a remote session object. The setters send one int one-way under codes 12,
 * 13 and 15 and return without a reply. The getters send an empty request under codes 1, 5, 9, 17
 * and 18, block for the reply, read a single value and recycle the reply parcel.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;
import app.dynamic.IObjectWrapper;

public final class SessionProxy2 extends BinderProxy implements SessionInterface {
    public SessionProxy2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override // app.cast.SessionInterface
    public final void setState(int i) throws RemoteException {
        final Parcel parcel = createRequestParcel();
        parcel.writeInt(i);
        transactOneway(15, parcel);
    }

    @Override // app.cast.SessionInterface
    public final int getState() {
        // State is read under transaction 17, a different code from the 15 that setState uses.
        // Each code must stay paired with its counterpart on the receiving side.
        final Parcel reply = transactAndRead(17, createRequestParcel());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override // app.cast.SessionInterface
    public final IObjectWrapper getWrapper() {
        final Parcel reply = transactAndRead(1, createRequestParcel());
        // asInterface converts the returned binder before the reply is recycled, because a parcel
        // must not be read after it has been recycled.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override // app.cast.SessionInterface
    public final void setReason(int i) throws RemoteException {
        final Parcel parcel = createRequestParcel();
        parcel.writeInt(i);
        transactOneway(12, parcel);
    }

    @Override // app.cast.SessionInterface
    public final int getReason() {
        final Parcel reply = transactAndRead(18, createRequestParcel());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override // app.cast.SessionInterface
    public final boolean isActive() {
        final Parcel reply = transactAndRead(5, createRequestParcel());
        // readBoolean decodes the value that the remote side wrote in its reply to transaction 5.
        boolean result = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override // app.cast.SessionInterface
    public final void setFlag(int i) throws RemoteException {
        final Parcel parcel = createRequestParcel();
        parcel.writeInt(i);
        transactOneway(13, parcel);
    }

    @Override // app.cast.SessionInterface
    public final boolean isConnected() {
        final Parcel reply = transactAndRead(9, createRequestParcel());
        boolean result = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
