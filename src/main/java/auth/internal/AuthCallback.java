package auth.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.auth.ErrorMapper;
import app.auth.credential.PhoneAuthCredential;

/**
 * Hands the outcome of an AuthApiClient call to the callbacks of the operation that made it.
 */
public final class AuthCallback {
    public final PhoneCallbacks callbacks;

    public AuthCallback(PhoneCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** A server error string, mapped to its status. */
    public final void onFailure(@Nullable String error) {
        callbacks.onError(ErrorMapper.toStatus(error));
    }

    /** A failed sign-in that carries the credential and email it was for. */
    public final void onFailure(AuthResponse failure) {
        callbacks.onResponse(failure);
    }

    public final void onError(Status status) {
        callbacks.onError(status);
    }

    public final void onTokenAndVerify(TokenResponse tokenResponse, VerifyRequest user) {
        callbacks.onTokenAndVerify(tokenResponse, user);
    }

    public final void onToken(TokenResponse tokenResponse) {
        callbacks.onToken(tokenResponse);
    }

    public final void onRequestResult(@Nullable ActionResult result) {
        callbacks.onRequestResult(result);
    }

    public final void onSecondFactorRequired(ParcelableCredentialRequest request) {
        callbacks.onSecondFactorRequired(request);
    }

    public final void onCredential(Status status, PhoneAuthCredential credential) {
        callbacks.onCredential(status, credential);
    }
}
