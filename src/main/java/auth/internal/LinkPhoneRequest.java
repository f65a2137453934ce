package auth.internal;

import app.auth.credential.FirebaseUser;
import app.auth.credential.PhoneAuthCredential;

/**
 * Links a phone credential to the signed-in user, whose tokens go along.
 */
public final class LinkPhoneRequest {
    public final String userToken;
    public final PhoneAuthCredential credential;

    public LinkPhoneRequest(FirebaseUser user, PhoneAuthCredential credential) {
        this.userToken = user.getTokenService().toJson();
        this.credential = credential;
    }
}
