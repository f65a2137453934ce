/*
 * Callback interface for sign-in results; SignInCallbacksStub unmarshals codes 101, 102 and 103
 * into these three methods in order.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks2 extends IInterface {
    void onSignInComplete(GoogleSignInAccount googleSignInAccount, Status status);

    void onRevokeComplete(Status status);

    void onSignOutComplete(Status status);
}
