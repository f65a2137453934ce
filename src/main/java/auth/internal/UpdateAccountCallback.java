package auth.internal;

import androidx.annotation.Nullable;

/**
 * Answer to linking an identity provider to an account: hands the server's response on to be checked and
 * completed.
 */
public final class UpdateAccountCallback implements ResponseCallback {
    public final AuthApiClient api;
    public final AuthCallback callback;

    public UpdateAccountCallback(AuthApiClient api, AuthCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        AuthApiClient.handleSignInResponse(api, (SignInResponse) result, callback, this);
    }

    @Override
    public final void onFailure(@Nullable String error) {
        callback.onFailure(error);
    }
}
