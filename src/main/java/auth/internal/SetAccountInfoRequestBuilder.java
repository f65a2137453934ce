/*
 * Mutable request to link a provider: the provider id is fixed at construction, and the ID token,
 * provider response and an optional extra string are set afterwards through setters.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.auth.credential.IdpResponse;

/**
 * Links an identity provider's response to the account of an ID token.
 */
public final class SetAccountInfoRequestBuilder {
    public final String providerId;
    /**
     * Stays null until setToken is called; the same holds for credential and extra with their
     * setters.
     */
    public String idToken;
    public IdpResponse credential;
    @Nullable
    public String extra;

    public SetAccountInfoRequestBuilder(String providerId) {
        this.providerId = providerId;
    }

    public final void setToken(String idToken) {
        this.idToken = idToken;
    }

    public final void setCredential(IdpResponse credential) {
        this.credential = credential;
    }

    public final void setExtra(@Nullable String extra) {
        this.extra = extra;
    }
}
