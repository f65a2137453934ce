/*
 * Response callback that handles a token response by building an account-update request carrying
 * the new access token, the identifier and the secret.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.auth.ErrorMapper;

public final class ProfileCallback implements ResponseCallback {
    public final AuthApiClient auth;
    public final String identifier;
    public final String secret;
    public final AuthCallback taskSource;

    public ProfileCallback(AuthApiClient auth, String identifier, String secret, AuthCallback callback) {
        this.auth = auth;
        this.taskSource = callback;
        this.identifier = identifier;
        this.secret = secret;
    }

    @Override
    public final void onFailure(@Nullable String message) {
        // The failure message may be null; it is mapped to a status before being reported.
        this.taskSource.onError(ErrorMapper.toStatus(message));
    }

    @Override
    public final void onSuccess(Object result) {
        TokenResponse token = (TokenResponse) result;
        SetAccountInfoRequest setAccountInfoRequest = new SetAccountInfoRequest();
        // The access token from the response is used as the request's id token. The stored
        // identifier and secret go in as email and password.
        setAccountInfoRequest.setIdToken(token.getAccessToken());
        setAccountInfoRequest.setEmail(this.identifier);
        setAccountInfoRequest.setPassword(this.secret);
        // This callback is passed along as well, together with the task source, the token and the
        // request.
        AuthApiClient.refreshAccessToken(this.auth, this.taskSource, token, setAccountInfoRequest, this);
    }
}
