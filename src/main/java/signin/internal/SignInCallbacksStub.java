package signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.certificate.ConnectionResult;

import binder.BaseStub;
import binder.ParcelHelper;

/**
 * Builds a set of callbacks for handling asynchronous requests with Sign In API.
 */
public abstract class SignInCallbacksStub extends BaseStub implements SignInServiceCallbacks {
    /**
     * Initializes the Binder object with the sign in callbacks interface descriptor.
     */
    public SignInCallbacksStub() {
        // This is the descriptor that identifies these callbacks across the binder.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 8 is dispatched; the other known codes read and drop their payload
        switch (code) {
            case 3: {
                // Reads the two parcelables in the order they were written: connection result,
                // then response.
                ConnectionResult connectionResult = ParcelHelper.readParcelable(data, ConnectionResult.CREATOR);
                SignInResponse response = ParcelHelper.readParcelable(data, SignInResponse.CREATOR);
                break;
            }

            case 4:
            case 6: {
                Status status = ParcelHelper.readParcelable(data, Status.CREATOR);
                break;
            }

            case 7: {
                Status status = ParcelHelper.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }

            case 8:
                // This is the only code that reaches subclass code; SignInResponseBase, for
                // example, ignores it.
                onResolveResult(ParcelHelper.readParcelable(data, ResolveResult.CREATOR));
                break;
            case 9: {
                ScopeResult scopeResult = ParcelHelper.readParcelable(data, ScopeResult.CREATOR);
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
