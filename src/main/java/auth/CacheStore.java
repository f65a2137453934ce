package auth;

import androidx.annotation.Nullable;

import app.auth.credential.AuthCredential;
import app.auth.credential.OAuthCredential2;

/**
 * Makes the Firebase credential of a Google sign-in from its ID token and access token.
 */
public final class CacheStore {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return OAuthCredential2.fromProvider(PROVIDER_ID, idToken, accessToken, null, null);
    }
}
