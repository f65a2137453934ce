/*
 * Sends callback registration requests to the remote Cast service over a binder. All three methods
 * send the same payload shape, the callback as a strong binder interface followed by a string
 * array of namespaces, and differ only in transaction code, 7, 5 and 6. transactAsync reads no
 * reply.
 */
package cast.media;

import android.os.IBinder;
import android.os.Parcel;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;

/** A forwarding proxy capable of calling methods of the Cast Service. */
public final class CastServiceProxy extends BinderProxy {

    public CastServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastService");
    }

    public final void startListening(BundleCallback callback, String[] namespaces) {
        Parcel request = createRequestParcel();
        ParcelCodec.writeStrongInterface(request, callback);
        // The array follows the callback binder, and writeStringArray also records a null array.
        request.writeStringArray(namespaces);
        transactAsync(7, request);
    }

    public final void stopListening(BundleCallback callback, String[] namespaces) {
        Parcel request = createRequestParcel();
        ParcelCodec.writeStrongInterface(request, callback);
        request.writeStringArray(namespaces);
        transactAsync(5, request);
    }

    public final void registerListener(BundleCallback callback, String[] namespaces) {
        Parcel request = createRequestParcel();
        ParcelCodec.writeStrongInterface(request, callback);
        request.writeStringArray(namespaces);
        transactAsync(6, request);
    }
}
