package app.auth;

import app.auth.credential.FirebaseUser;
import auth.internal.TokenResponse;

/**
 * Receives the token and the user of a successful sign-in.
 */
public interface SuccessCallback {
    void onSuccess(TokenResponse tokenResponse, FirebaseUser user);
}
