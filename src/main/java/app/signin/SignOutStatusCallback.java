/*
 * Completes a SignOutOperation by passing the sign-out Status to its setResult; the revoke and
 * sign-in callbacks still throw.
 */
package app.signin;

import com.google.android.gms.common.api.Status;

public final class SignOutStatusCallback extends SignInCallbacks {

    public final SignOutOperation callback;

    public SignOutStatusCallback(final SignOutOperation callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onSignOutComplete(final Status status) {
        this.callback.setResult(status);
    }
}
