/*
 * Turns the answer to an email-link sign-in into a TokenResponse and continues through
 * AuthApiClient.completeSignIn. It passes itself as the context, so later failures reach the same
 * callback.
 */
package auth.internal;

import androidx.annotation.Nullable;

/**
 * Answer to an email-link sign-in: the account's tokens go on to read the account.
 */
public final class SendToServerCallback implements ResponseCallback {
    public final AuthApiClient api;
    public final AuthCallback callback;

    public SendToServerCallback(AuthApiClient api, AuthCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        IdTokenResponse response = (IdTokenResponse) result;
        // The token type is fixed to Bearer, and the four-argument constructor stamps the issue
        // time with the current clock.
        TokenResponse tokenResponse = new TokenResponse(response.getIdToken(), response.getRefreshToken(),
                Long.valueOf(response.getExpiresIn()), "Bearer");
        AuthApiClient.completeSignIn(api, tokenResponse, null, null, Boolean.valueOf(response.isNewUser()), null, callback, this);
    }

    @Override
    public final void onFailure(@Nullable String error) {
        callback.onFailure(error);
    }
}
