/*
 * Turns a successful account change into a sign-in: it picks the tokens to sign in with and passes
 * them, the callback and the execution context to AuthApiClient.signInInternal. A failure skips
 * sign-in and goes straight to the execution context.
 */
package auth.internal;

import androidx.annotation.Nullable;

/**
 * Answer to an account change: reads the changed account again with the tokens the server gave
 * back, or the old ones when it gave none.
 */
public final class ReauthenticateCallback implements ResponseCallback {
    public final AuthApiClient api;
    public final SetAccountInfoRequest request;
    public final VerifyRequest account;
    public final AuthCallback callback;
    public final TokenResponse tokenResponse;
    public final ExecutionContext executionContext;

    public ReauthenticateCallback(AuthApiClient api, SetAccountInfoRequest request, VerifyRequest account, AuthCallback callback,
                                  TokenResponse tokenResponse, ExecutionContext executionContext) {
        this.api = api;
        this.request = request;
        this.account = account;
        this.callback = callback;
        this.tokenResponse = tokenResponse;
        this.executionContext = executionContext;
    }

    @Override
    public final void onSuccess(Object result) {
        UserAccountResponse response = (UserAccountResponse) result;
        TokenResponse tokens = tokenResponse;
        // A response with an ID token replaces the stored tokens; for example, an ID token,
        // refresh token and expiresIn from the server yield a new Bearer TokenResponse, while a
        // response with no ID token keeps tokenResponse.
        if (response.getIdToken() != null) {
            tokens = new TokenResponse(response.getIdToken(), response.getRefreshToken(), Long.valueOf(response.getExpiresIn()), "Bearer");
        }
        api.signInInternal(tokens, null, null, null, null, callback, executionContext);
    }

    @Override
    public final void onFailure(@Nullable String error) {
        executionContext.onFailure(error);
    }
}
