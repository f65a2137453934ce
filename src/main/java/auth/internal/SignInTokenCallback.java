/*
 * Response callback that turns a token bundle into a bearer TokenResponse and finishes sign-in
 * through AuthApiClient. It reports failures to the task source.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.auth.ErrorMapper;

public final class SignInTokenCallback implements ResponseCallback {
    public final AuthApiClient auth;
    public final AuthCallback taskSource;

    public SignInTokenCallback(AuthApiClient auth, AuthCallback callback) {
        this.auth = auth;
        this.taskSource = callback;
    }

    @Override
    public final void onFailure(@Nullable String message) {
        this.taskSource.onError(ErrorMapper.toStatus(message));
    }

    @Override
    public final void onSuccess(Object result) {
        BundleRequest bundleRequest = (BundleRequest) result;
        // expiresIn is boxed into a Long, and the token type is fixed to "Bearer".
        TokenResponse bundleResponse = new TokenResponse(bundleRequest.getAccessToken(), bundleRequest.getRefreshToken(), Long.valueOf(bundleRequest.getExpiresIn()), "Bearer");
        // The new-user flag is taken from the bundle. The three nulls leave the other optional
        // inputs empty.
        AuthApiClient.completeSignIn(this.auth, bundleResponse, null, null, bundleRequest.isNewUser(), null, this.taskSource, this);
    }
}
