/*
 * Maps each request type to exactly one AuthApiClient call and passes on only the fields that call
 * takes. Each method wraps the caller's PhoneCallbacks in a new AuthCallback, so the answer comes
 * back through those callbacks. No method returns anything, so results arrive only through the
 * callbacks.
 */
package auth.internal;

/**
 * Takes an operation's request apart and makes the matching AuthApiClient call, answering
 * through the operation's callbacks.
 */
public final class AuthRpcClient {
    public final AuthApiClient api;

    public AuthRpcClient(AuthApiClient api) {
        this.api = api;
    }

    public final void sendCredentialRequest(ResultWrapper request, PhoneCallbacks callbacks) {
        api.signIn(request.getWrapped(), new AuthCallback(callbacks));
    }

    public final void sendEmailRequest(AuthCredentialHolder request, PhoneCallbacks callbacks) {
        api.sendPasswordReset(request.getProviderId(), new AuthCallback(callbacks));
    }

    public final void sendEmailLinkRequest(EmailLinkWrapper request, PhoneCallbacks callbacks) {
        api.processCredential(request.credential, new AuthCallback(callbacks));
    }

    public final void signInWithPassword(String email, String password, String tenantId, PhoneCallbacks callbacks) {
        api.checkUserExists(email, password, tenantId, new AuthCallback(callbacks));
    }

    public final void createUser(String email, String password, String tenantId, PhoneCallbacks callbacks) {
        api.createUser(email, password, tenantId, new AuthCallback(callbacks));
    }

    public final void linkFederated(LinkFederatedRequest request, PhoneCallbacks callbacks) {
        api.sendVerificationEmail(request.userToken, request.credential, new AuthCallback(callbacks));
    }

    public final void linkPhone(LinkPhoneRequest request, PhoneCallbacks callbacks) {
        // The phone credential is wrapped in a new CacheStore whose idToken stays unset here,
        // while request.userToken is passed as its own argument.
        api.updateProfile(request.userToken, new CacheStore(request.credential), new AuthCallback(callbacks));
    }

    public final void signInWithPhoneNumber(ResultParcel request, PhoneCallbacks callbacks) {
        // A new CacheStore wraps the request's result, with no ID token stored.
        api.signInWithToken(new CacheStore(request.getResult()), new AuthCallback(callbacks));
    }
}
