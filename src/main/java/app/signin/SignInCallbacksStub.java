/*
 * Receives sign-in result callbacks over binder and turns each transaction code into a call on
 * SignInCallbacks2. Code 101 carries an account followed by a status, while 102 and 103 carry only
 * a status. Arguments must be read in the same order the sender wrote them.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.binder.BinderStub;
import app.binder.ParcelCodec;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks2 {
    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    // Dispatches incoming binder calls by transaction code.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 101:
                // The account is read before the status; swapping these two reads would misparse
                // the parcel.
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelCodec.createParcelable(data, GoogleSignInAccount.CREATOR);
                Status status = (Status) ParcelCodec.createParcelable(data, Status.CREATOR);
                // This check runs only after every argument has been read, so it is applied at the
                // end of the expected data.
                ParcelCodec.enforceNoDataAvail(data);
                onSignInComplete(googleSignInAccount, status);
                break;
            case 102:
                Status status2 = (Status) ParcelCodec.createParcelable(data, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                onRevokeComplete(status2);
                break;
            case 103:
                Status status3 = (Status) ParcelCodec.createParcelable(data, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                onSignOutComplete(status3);
                break;
            default:
                return false;
        }
        // Unhandled codes return false before reaching this line, so only handled codes write the
        // no-exception marker.
        reply.writeNoException();
        return true;
    }
}
