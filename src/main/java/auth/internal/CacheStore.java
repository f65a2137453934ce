package auth.internal;

import app.auth.credential.PhoneAuthCredential;

/**
 * A phone sign-in request: the verified phone credential and, when linking, the user's ID token.
 */
public final class CacheStore {
    public final PhoneAuthCredential credential;
    public String idToken;

    public CacheStore(PhoneAuthCredential credential) {
        this.credential = credential;
    }

    public final void store(String idToken) {
        this.idToken = idToken;
    }
}
