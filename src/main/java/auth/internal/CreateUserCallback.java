/*
 * Turns a successful account-creation response into a bearer TokenResponse and passes it, with the
 * caller's callback and this object, to AuthApiClient.completeSignIn. Failures go straight to the
 * caller's callback.
 */
package auth.internal;

import androidx.annotation.Nullable;

/**
 * Answer to an account creation: the new account's tokens go on to read the account.
 */
public final class CreateUserCallback implements ResponseCallback {
    public final AuthApiClient api;
    public final AuthCallback callback;

    public CreateUserCallback(AuthApiClient api, AuthCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        SignInResponse response = (SignInResponse) result;
        // expiresIn is boxed as a Long, and the token type is always "Bearer".
        TokenResponse tokenResponse = new TokenResponse(response.getIdToken(), response.getRefreshToken(),
                Long.valueOf(response.getExpiresIn()), "Bearer");
        // Boolean.TRUE and this callback object go along with the tokens; the other arguments are
        // null.
        AuthApiClient.completeSignIn(api, tokenResponse, null, null, Boolean.TRUE, null, callback, this);
    }

    @Override
    public final void onFailure(@Nullable String error) {
        callback.onFailure(error);
    }
}
