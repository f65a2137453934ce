/*
 * Completes a RevokeOperation by handing the revoke Status to its setResult; the other callback
 * methods keep the throwing defaults from SignInCallbacks.
 */
package app.signin;

import com.google.android.gms.common.api.Status;

public final class RevokeStatusCallback extends SignInCallbacks {

    public final RevokeOperation callback;

    public RevokeStatusCallback(final RevokeOperation callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onRevokeComplete(final Status status) {
        this.callback.setResult(status);
    }
}
