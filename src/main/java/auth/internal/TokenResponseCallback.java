/*
 * Handles an id-token response for a sign-in. An error code is mapped to a Status and reported to
 * the completer. A response still waiting on a second factor is handed to the completer as a
 * ParcelableCredentialRequest. Otherwise the id token, refresh token and expiry are repackaged as
 * a Bearer TokenResponse and sign-in is completed through AuthApiClient.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.auth.ErrorMapper;

import com.google.android.gms.common.api.Status;

public final class TokenResponseCallback implements ResponseCallback {
    public final AuthApiClient owner;
    public final AuthCallback completer;

    public TokenResponseCallback(AuthApiClient owner, AuthCallback completer) {
        this.owner = owner;
        this.completer = completer;
    }

    @Override
    public final void onFailure(@Nullable String errorCode) {
        Status status = ErrorMapper.toStatus(errorCode);
        completer.onError(status);
    }

    @Override
    public final void onSuccess(Object responseObj) {
        IdTokenResponse response = (IdTokenResponse) responseObj;
        // The early return keeps completeSignIn from running while a second factor is pending.
        if (response.hasMfaPendingCredential()) {
            ParcelableCredentialRequest ext = new ParcelableCredentialRequest(response.getMfaPendingCredential(), response.getMfaInfo(), null);
            completer.onSecondFactorRequired(ext);
            return;
        }
        TokenResponse tokenResponse = new TokenResponse(response.getIdToken(), response.getRefreshToken(),
                Long.valueOf(response.getExpiresIn()), "Bearer");
        // The extra arguments are passed as null or FALSE, and this callback is passed along with
        // the completer.
        AuthApiClient.completeSignIn(owner, tokenResponse, null, null, Boolean.FALSE, null, completer, this);
    }
}
