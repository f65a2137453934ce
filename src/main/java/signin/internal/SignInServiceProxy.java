package signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;

/**
 * Proxy for the remote sign in service.
 */
public final class SignInServiceProxy extends BinderProxy {
    /**
     * Initializes the proxy with the given binder, tagged with the sign in service interface.
     *
     * @param binder The binder.
     */
    public SignInServiceProxy(IBinder binder) {
        // The interface name is fixed; callers supply only the binder.
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    /**
     * Performs sign in with Google Sign In.
     *
     * @param request   The request to perform as part of Google Sign In.
     * @param callbacks The callbacks to invoke when either success or failure happens.
     * @throws RemoteException If the remote call fails.
     */
    public final void signIn(CallbackResult request, SignInServiceCallbacks callbacks) throws RemoteException {
        Parcel parcel = createRequestParcel();
        // The request goes first and the callbacks second; the receiver reads them in this order,
        // so it must not change.
        ParcelCodec.writeParcelable(parcel, request);
        ParcelCodec.writeStrongInterface(parcel, callbacks);
        // Transaction code 12 selects sign in on the remote interface.
        transactOneway(12, parcel);
    }
}
