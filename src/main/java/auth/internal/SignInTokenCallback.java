package auth.internal;

import androidx.annotation.Nullable;

import app.auth.ErrorStatuses;

public final class SignInTokenCallback implements ResultListener {
    public final AuthApiClient auth;
    public final ResponseCallback taskSource;

    public SignInTokenCallback(AuthApiClient auth, ResponseCallback callback) {
        this.auth = auth;
        this.taskSource = callback;
    }

    @Override
    public final void onFailure(@Nullable String message) {
        this.taskSource.onError(ErrorStatuses.fromMessage(message));
    }

    @Override
    public final void onSuccess(Object result) {
        BundleRequest bundleRequest = (BundleRequest) result;
        TokenResponse bundleResponse = new TokenResponse(bundleRequest.getRefreshToken(), bundleRequest.getAccessToken(), Long.valueOf(bundleRequest.getExpiresIn()), "Bearer");
        AuthApiClient.forwardSignIn(this.auth, bundleResponse, null, null, bundleRequest.getUserDetail(), null, this.taskSource, this);
    }
}
