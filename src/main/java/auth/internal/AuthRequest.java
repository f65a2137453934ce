package auth.internal;

import androidx.annotation.Nullable;

import app.auth.credential.EmailAuthCredential;

/**
 * Sign-in with an email-link credential, with the ID token of the user to link it to, if any.
 */
public final class AuthRequest {
    public final EmailAuthCredential credential;
    @Nullable
    public final String idToken;

    public AuthRequest(EmailAuthCredential credential, @Nullable String idToken) {
        this.credential = credential;
        this.idToken = idToken;
    }
}
