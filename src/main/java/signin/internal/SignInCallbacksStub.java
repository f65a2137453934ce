package signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.certificate.ConnectionResult;

import app.binder.BinderStub;
import app.binder.ParcelCodec;

/**
 * Builds a set of callbacks for handling asynchronous requests with Sign In API.
 */
public abstract class SignInCallbacksStub extends BinderStub implements SignInServiceCallbacks {
    /**
     * Initializes the Binder object with the sign in callbacks interface descriptor.
     */
    public SignInCallbacksStub() {
        // This is the descriptor that identifies these callbacks across the binder.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 8 is dispatched; the other known codes read and drop their payload
        switch (code) {
            case 3: {
                // Reads the two parcelables in the order they were written: connection result,
                // then response.
                ConnectionResult connectionResult = ParcelCodec.createParcelable(data, ConnectionResult.CREATOR);
                SignInResponse response = ParcelCodec.createParcelable(data, SignInResponse.CREATOR);
                break;
            }

            case 4:
            case 6: {
                Status status = ParcelCodec.createParcelable(data, Status.CREATOR);
                break;
            }

            case 7: {
                Status status = ParcelCodec.createParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelCodec.createParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }

            case 8:
                // This is the only code that reaches subclass code; SignInResponseBase, for
                // example, ignores it.
                onResolveResult(ParcelCodec.createParcelable(data, ResolveResult.CREATOR));
                break;
            case 9: {
                ScopeResult scopeResult = ParcelCodec.createParcelable(data, ScopeResult.CREATOR);
                break;
            }

            default:
                // Unknown codes return false and write no reply, so the transaction counts as
                // unhandled.
                return false;
        }
        // Every handled code, including those whose payload is dropped, gets an empty no-exception
        // reply.
        reply.writeNoException();
        return true;
    }
}
