/*
 * Server side of the callbacks binder. Codes 1, 2 and 3 each read their arguments in a fixed
 * order, check that no data is left, and run the matching abstract callback. Only after the
 * callback returns is a no-exception reply written.
 */
package app.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.binder.BinderStub;
import app.binder.ParcelCodec;

/**
 * Binder stub that dispatches IGmsCallbacks transactions to the callback methods.
 */
public abstract class GmsCallbacksStub extends BinderStub implements ServiceCallbacks {
    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Read order must mirror the sender's write order: status int, then binder, then bundle.
        // Reading out of order would mis-decode every later value.
        if (code == 1) {
            int status = data.readInt();
            IBinder binder = data.readStrongBinder();
            Bundle bundle = (Bundle) ParcelCodec.createParcelable(data, Bundle.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            onPostInitComplete(status, binder, bundle);
        } else if (code == 2) {
            int status = data.readInt();
            Bundle bundle = (Bundle) ParcelCodec.createParcelable(data, Bundle.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            onPostInitFailed(status, bundle);
        } else if (code == 3) {
            int status = data.readInt();
            IBinder binder = data.readStrongBinder();
            ResultBundle resultBundle = (ResultBundle) ParcelCodec.createParcelable(data, ResultBundle.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            onServiceConnected(status, binder, resultBundle);
        } else {
            // Unknown codes return false and write nothing to reply.
            return false;
        }
        // Reached only after the callback returns, so if a callback throws, this success marker is
        // never written.
        reply.writeNoException();
        return true;
    }
}
