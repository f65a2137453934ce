/*
 * Handles the result of a token exchange made for an email credential. On failure it maps the
 * error code to a Status and reports it to the completer. On success it pairs the stored
 * credential with the returned id token in an AuthRequest, then passes that request and the same
 * completer to AuthApiClient.forwardToServer for the next call.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.auth.ErrorMapper;
import app.auth.credential.EmailAuthCredential;

import com.google.android.gms.common.api.Status;

public final class TokenExchangeCallback implements ResponseCallback {
    public final AuthApiClient owner;
    public final EmailAuthCredential credential;
    public final AuthCallback completer;

    public TokenExchangeCallback(AuthApiClient owner, EmailAuthCredential credential, AuthCallback completer) {
        this.owner = owner;
        this.credential = credential;
        this.completer = completer;
    }

    @Override
    public final void onFailure(@Nullable String code) {
        Status status = ErrorMapper.toStatus(code);
        completer.onError(status);
    }

    @Override
    public final void onSuccess(Object response) {
        // The response must be a TokenResponse; any other type throws ClassCastException here.
        TokenResponse tokenResponse = (TokenResponse) response;
        AuthRequest request = new AuthRequest(this.credential,
                tokenResponse.getIdToken());
        AuthApiClient.forwardToServer(owner, request, completer);
    }
}
