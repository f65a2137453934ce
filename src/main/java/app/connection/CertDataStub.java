/*
 * Server-side base for the certificate-data binder interface. Subclasses implement getCertificate
 * and getVersion, and dispatchTransaction maps incoming transaction codes to them and writes the
 * replies. asInterface returns a same-process implementation directly and wraps any other binder
 * in CertDataProxy.
 */
package app.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderStub;
import app.binder.ParcelCodec;
import app.dynamic.IObjectWrapper;

public abstract class CertDataStub extends BinderStub implements CertDataInterface {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertDataInterface asInterface(IBinder binder) {
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (queryLocalInterface instanceof CertDataInterface) {
            return (CertDataInterface) queryLocalInterface;
        }
        return new CertDataProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each handled code writes writeNoException before its payload, which is the reply layout
        // CertDataProxy reads back. Any other code returns false, which marks the transaction as
        // not handled here.
        switch (code) {
            case 1:
                IObjectWrapper proxy = getCertificate();
                reply.writeNoException();
                ParcelCodec.writeStrongInterface(reply, proxy);
                break;
            case 2:
                int version = getVersion();
                reply.writeNoException();
                reply.writeInt(version);
                break;
            default:
                return false;
        }
        return true;
    }
}
