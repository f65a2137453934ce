/*
 * Listener contract for phone sign-in results. Separate methods receive action results, tokens
 * with or without a verify request, errors as a Status, responses, second-factor requests, and a
 * Status paired with a phone credential.
 */
package auth.internal;

import com.google.android.gms.common.api.Status;

import app.auth.credential.PhoneAuthCredential;

public interface PhoneCallbacks
{
    public abstract void onRequestResult(ActionResult actionResult);

    public abstract void onTokenAndVerify(TokenResponse tokenresponse, VerifyRequest verifyrequest);

    public abstract void onToken(TokenResponse tokenresponse);

    public abstract void onError(Status status);

    public abstract void onResponse(AuthResponse authResponse);

    public abstract void onSecondFactorRequired(ParcelableCredentialRequest parcelablecredentialrequest);

    public abstract void onCredential(Status status, PhoneAuthCredential phoneauthcredential);
}
