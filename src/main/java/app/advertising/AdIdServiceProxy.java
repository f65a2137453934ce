/*
 * Client side of the advertising ID binder interface: each call builds a request parcel through
 * BinderProxy, sends a numbered transaction and decodes the reply.
 */
package app.advertising;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;

/**
 * Proxy for android advertising ID.
 */
public final class AdIdServiceProxy extends BinderProxy implements AdIdService {

    /**
     * Create the proxy.
     *
     * @param impl The remote binder.
     */
    public AdIdServiceProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = createRequestParcel();
        // Transaction code 1 returns the ID as a string, and the reply is recycled only after that
        // string is read.
        Parcel reply = transactAndRead(1, data);
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean read) throws RemoteException {
        Parcel data = createRequestParcel();
        ParcelUtils.writeBoolean(data, true);
        // Code 2 carries one boolean written by ParcelUtils, and the reply int counts as true when
        // nonzero.
        Parcel reply = transactAndRead(2, data);
        boolean status = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return status;
    }
}
