package app.common;

/**
 * Base of credentials that name the provider they come from.
 */
public abstract class CredentialBase {
    public final String providerId;

    public CredentialBase(String providerId) {
        this.providerId = providerId;
    }
}
