/*
 * Receives a refreshed TokenResponse, writes its ID token into the pending provider request, then
 * signs in through the API client with that request. Errors go straight to the callback.
 */
package auth.internal;

import androidx.annotation.Nullable;

/**
 * Links an identity provider's credential once the signed-in user's token is fresh.
 */
public final class SendVerificationEmailCallback implements ResponseCallback {
    public final AuthApiClient api;
    public final ProviderTokens request;
    public final AuthCallback callback;

    public SendVerificationEmailCallback(AuthApiClient api, ProviderTokens request, AuthCallback callback) {
        this.api = api;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // Changes the held request in place, so the same ProviderTokens object carries the new
        // token into signIn.
        request.setUserIdToken(((TokenResponse) result).getIdToken());
        api.signIn(request, callback);
    }

    @Override
    public final void onFailure(@Nullable String error) {
        callback.onFailure(error);
    }
}
