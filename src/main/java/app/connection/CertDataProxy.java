/*
 * Client-side proxy that forwards CertDataInterface calls over a remote binder. It sends an empty
 * request parcel under a transaction code and reads the result from the reply.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.dynamic.IObjectWrapper;

/**
 * BinderProxy for ICertData.
 *
 */
public final class CertDataProxy extends BinderProxy implements CertDataInterface {
    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Code 2 matches the stub's getVersion branch, and the reply holds a single int. The reply
        // parcel is recycled once the int is read.
        Parcel parcelable = transactAndRead(2, createRequestParcel());
        int readInt = parcelable.readInt();
        parcelable.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper getCertificate() throws RemoteException {
        // Code 1 replies with a strong binder, which asInterface adapts into an IObjectWrapper.
        Parcel parcelable = transactAndRead(1, createRequestParcel());
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcelable.readStrongBinder());
        parcelable.recycle();
        return asInterface;
    }
}
