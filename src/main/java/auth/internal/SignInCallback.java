package auth.internal;

import androidx.annotation.Nullable;

/**
 * Answer to an identity-provider sign-in: hands the server's response on to be checked and
 * completed.
 */
public final class SignInCallback implements ResponseCallback {
    public final AuthApiClient api;
    public final AuthCallback callback;

    public SignInCallback(AuthApiClient api, AuthCallback callback) {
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
