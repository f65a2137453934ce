/*
 * Client side of the sign-in service binder. Each method writes the callbacks binder and the
 * options into a request parcel and sends it one-way. Results therefore arrive later through
 * SignInCallbacks2 rather than as return values.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;

public final class SignInServiceProxy extends BinderProxy {
    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    public final void signOut(SignInCallbacks2 signInCallbacks2, GoogleSignInOptions signInOptions) throws RemoteException {
        Parcel parcel = createRequestParcel();
        // Callbacks are written before options, and the receiving side must read them in this
        // order.
        ParcelCodec.writeStrongInterface(parcel, signInCallbacks2);
        ParcelCodec.writeParcelable(parcel, signInOptions);
        transactOneway(103, parcel);
    }

    public final void revokeAccess(SignInCallbacks2 signInCallbacks2, GoogleSignInOptions signInOptions) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelCodec.writeStrongInterface(parcel, signInCallbacks2);
        ParcelCodec.writeParcelable(parcel, signInOptions);
        transactOneway(102, parcel);
    }
}
