package app.auth;

import androidx.annotation.Nullable;

import app.auth.credential.AuthCredential;
import app.auth.credential.FacebookCredential;
import app.auth.credential.OAuthCredential2;
import app.auth.credential.PlayGamesCredential;
import app.auth.credential.TwitterCredential;
import auth.internal.ProviderTokens;

/**
 * Turns an identity provider's credential into the sign-in request the server takes. The tenant
 * is left to the server, which keeps one account space.
 */
public final class CredentialConverter {
    public static ProviderTokens buildSessionInfo(AuthCredential credential, @Nullable String tenantId) {
        if (credential instanceof OAuthCredential2) {
            return OAuthCredential2.toProviderTokens((OAuthCredential2) credential, null);
        }
        if (credential instanceof FacebookCredential) {
            return FacebookCredential.toIdpResponse((FacebookCredential) credential, null);
        }
        if (credential instanceof TwitterCredential) {
            return TwitterCredential.toIdpResponse((TwitterCredential) credential, null);
        }
        if (credential instanceof PlayGamesCredential) {
            return PlayGamesCredential.toIdpResponse((PlayGamesCredential) credential, null);
        }
        throw new IllegalArgumentException("Unsupported credential type.");
    }
}
