package auth.internal;

import androidx.annotation.Nullable;

import app.auth.ErrorStatuses;

public final class ProfileCallback implements ResultListener {
    public final AuthApiClient auth;
    public final String identifier;
    public final String secret;
    public final ResponseCallback taskSource;

    public ProfileCallback(AuthApiClient auth, String identifier, String secret, ResponseCallback callback) {
        this.auth = auth;
        this.taskSource = callback;
        this.identifier = identifier;
        this.secret = secret;
    }

    @Override
    public final void onFailure(@Nullable String message) {
        this.taskSource.onError(ErrorStatuses.fromMessage(message));
    }

    @Override
    public final void onSuccess(Object result) {
        TokenResponse token = (TokenResponse) result;
        SetAccountInfoRequest setAccountInfoRequest = new SetAccountInfoRequest();
        setAccountInfoRequest.setIdToken(token.getAccessToken());
        setAccountInfoRequest.setEmail(this.identifier);
        setAccountInfoRequest.setPassword(this.secret);
        AuthApiClient.refreshAccessToken(this.auth, this.taskSource, token, setAccountInfoRequest, this);
    }
}
