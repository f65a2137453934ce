/*
 * Client proxy for the certificate API. Each method builds a request parcel, writes its arguments
 * in order, sends a fixed transaction code, and decodes a boolean or a CertInfo from the reply
 * before recycling it. The codes must match the remote side: 5 for verify, 6 and 8 for the two
 * certificate lookups, and 7 for the allowlist check.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.certificate.CertInfo;
import app.certificate.ConnectionInfo;
import app.certificate.ConnectionRequest;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;

import app.dynamic.IObjectWrapper;

public final class GoogleCertificatesProxy extends BinderProxy implements GoogleCertificatesApi {
    public GoogleCertificatesProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean verifyPackage(ConnectionInfo connectionInfo, IObjectWrapper wrapper) throws RemoteException {
        Parcel request = createRequestParcel();
        ParcelCodec.writeParcelable(request, connectionInfo);
        // The wrapper is written after the info, so the remote side must read it second.
        ParcelCodec.writeStrongInterface(request, wrapper);
        Parcel reply = transactAndRead(5, request);
        boolean result = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final CertInfo getPackageCertificate(ConnectionRequest connectionRequest) throws RemoteException {
        Parcel request = createRequestParcel();
        ParcelCodec.writeParcelable(request, connectionRequest);
        // Same request shape as getCertificateForPackage. Only the code differs, 8 versus 6, so
        // swapping the codes would quietly call the other remote method.
        Parcel reply = transactAndRead(8, request);
        CertInfo certInfo = (CertInfo) ParcelCodec.createParcelable(reply, CertInfo.CREATOR);
        reply.recycle();
        return certInfo;
    }

    @Override
    public final boolean isAllowlisted() throws RemoteException {
        // No arguments are written before sending.
        Parcel reply = transactAndRead(7, createRequestParcel());
        boolean result = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final CertInfo getCertificateForPackage(ConnectionRequest connectionRequest) throws RemoteException {
        Parcel request = createRequestParcel();
        ParcelCodec.writeParcelable(request, connectionRequest);
        Parcel reply = transactAndRead(6, request);
        CertInfo certInfo = (CertInfo) ParcelCodec.createParcelable(reply, CertInfo.CREATOR);
        reply.recycle();
        return certInfo;
    }
}
