/*
 * Default sign-in callback receiver whose three completion methods all throw
 * UnsupportedOperationException. A subclass overrides only the completion it expects, so any other
 * callback fails loudly instead of being ignored.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInCallbacks extends SignInCallbacksStub
{

    public SignInCallbacks()
    {
    }

    @Override
    public void onRevokeComplete(Status status)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignInComplete(GoogleSignInAccount account, Status status)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignOutComplete(Status status)
    {
        throw new UnsupportedOperationException();
    }
}
