/*
 * Routes incoming transactions on the revocation descriptor to the RevocationService methods: code
 * 1 runs silentSignIn, code 2 runs clearSignInState, and any other code returns false as
 * unhandled.
 */
package app.signin;

import android.os.Parcel;

import app.binder.BinderStub;

public abstract class RevocationServiceStub extends BinderStub implements RevocationService {

    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    // Dispatches incoming binder calls by transaction code.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                silentSignIn();
                break;
            case 2:
                clearSignInState();
                break;
            default:
                return false;
        }
        // Neither call reads arguments from data or writes anything to reply.
        return true;
    }
}
