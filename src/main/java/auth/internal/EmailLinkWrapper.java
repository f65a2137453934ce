package auth.internal;

import app.auth.credential.EmailAuthCredential;

/**
 * An email-link credential on its way to the server.
 */
public final class EmailLinkWrapper {
    public final EmailAuthCredential credential;

    public EmailLinkWrapper(EmailAuthCredential credential) {
        this.credential = credential;
    }
}
