package auth.internal;

import com.google.android.gms.common.api.Status;

import app.auth.credential.PhoneAuthCredential;

public interface PhoneCallbacks
{
    public abstract void onCodeSent(SendCodeResponse sendcoderesponse);

    public abstract void onSignIn(TokenResponse tokenresponse, VerifyRequest verifyrequest);

    public abstract void onTokenRefresh(TokenResponse tokenresponse);

    public abstract void onStatus(Status status);

    public abstract void onSession(CastSession castsession);

    public abstract void onCredentialRequest(ParcelableCredentialRequest parcelablecredentialrequest);

    public abstract void onCredential(Status status, PhoneAuthCredential phoneauthcredential);
}
