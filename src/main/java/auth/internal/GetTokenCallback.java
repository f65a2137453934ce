package auth.internal;

import androidx.annotation.Nullable;

/**
 * Answer to a token exchange: hands the fresh tokens to the caller that asked for them.
 */
public final class GetTokenCallback implements ResponseCallback {
    public final AuthApiClient api;
    public final ResponseCallback callback;

    public GetTokenCallback(AuthApiClient api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        callback.onSuccess((TokenResponse) result);
    }

    @Override
    public final void onFailure(@Nullable String error) {
        callback.onFailure(error);
    }
}
