/*
 * Client-side proxy that reports session events to a remote cast session object. Every method
 * builds a request parcel, writes its arguments in a fixed order and sends it one-way under its
 * own transaction code from 1 to 6. None of these calls waits for or reads a reply.
 */
package app.cast;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;
import app.cast.data.AppInfo;
import app.certificate.ConnectionResult;

public final class CastSessionProxy extends BinderProxy implements CastSessionInterface {
    public CastSessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override // app.cast.CastSessionInterface
    public final void notifyFailedToStart(int i) throws RemoteException {
        final Parcel parcel = createRequestParcel();
        // The failure code is the only payload. Transaction 2 marks a start failure, as distinct
        // from the resume failure sent under code 5.
        parcel.writeInt(i);
        transactOneway(2, parcel);
    }

    @Override // app.cast.CastSessionInterface
    public final void notifyFailedToResume(int i) throws RemoteException {
        final Parcel parcel = createRequestParcel();
        parcel.writeInt(i);
        transactOneway(5, parcel);
    }

    @Override // app.cast.CastSessionInterface
    public final void onSessionInfo(Bundle bundle) throws RemoteException {
        final Parcel parcel = createRequestParcel();
        ParcelCodec.writeParcelable(parcel, null);
        transactOneway(1, parcel);
    }

    @Override // app.cast.CastSessionInterface
    public final void onSessionAction(ConnectionResult connectionResult) throws RemoteException {
        final Parcel parcel = createRequestParcel();
        ParcelCodec.writeParcelable(parcel, connectionResult);
        transactOneway(3, parcel);
    }

    @Override // app.cast.CastSessionInterface
    public final void notifyResumeState(boolean flag, int i) throws RemoteException {
        final Parcel parcel = createRequestParcel();
        // The boolean goes first and the int second, and the receiving side must read them in that
        // same order.
        ParcelCodec.writeBoolean(parcel, flag);
        parcel.writeInt(i);
        transactOneway(6, parcel);
    }

    @Override // app.cast.CastSessionInterface
    public final void sendMessage(AppInfo appInfo, String first, String second, boolean flag) throws RemoteException {
        final Parcel parcel = createRequestParcel();
        // The order is app info, the two strings, then the flag, and it must match the order in
        // which the transaction 4 receiver reads them.
        ParcelCodec.writeParcelable(parcel, appInfo);
        parcel.writeString(first);
        parcel.writeString(second);
        ParcelCodec.writeBoolean(parcel, flag);
        transactOneway(4, parcel);
    }
}
