package auth.internal;

import app.auth.credential.FirebaseUser;

/**
 * Links an identity provider's credential to the signed-in user, whose tokens go along.
 */
public final class LinkFederatedRequest {
    public final String userToken;
    public final ProviderTokens credential;

    public LinkFederatedRequest(FirebaseUser user, ProviderTokens credential) {
        this.userToken = user.getTokenService().toJson();
        this.credential = credential;
    }
}
