package auth.internal;

/**
 * The auth server as the internals reach it: one method per request kind, each answering through
 * its callback.
 */
public interface RemoteClient {
    /** Signs in with an identity provider's credential; answers a SignInResponse. */
    void sendSession(ProviderTokens request, ResponseCallback callback);

    /** Signs in with email and password; answers an IdTokenResponse. */
    void sendOneWayRequest(OneWayRequest request, ResponseCallback callback);

    /** Signs in or links with a phone verification; answers a BundleRequest. */
    void sendCacheStore(CacheStore request, ResponseCallback callback);

    /** Signs in with an email link; answers an IdTokenResponse. */
    void sendAuthRequest(AuthRequest request, ResponseCallback callback);

    /** Exchanges a refresh token for a new token; answers a TokenResponse. */
    void sendUserInfoRequest(UserInfoRequest request, ResponseCallback callback);

    /** Sends a password reset mail to the request's email; answers an ActionResult. */
    void sendPasswordReset(UserInfoRequest request, ResponseCallback callback);

    /** Links an identity provider's credential to an account; answers a SignInResponse. */
    void sendAccountUpdate(SetAccountInfoRequestBuilder request, ResponseCallback callback);

    /** Reads the account an ID token belongs to; answers a UserListResponse. */
    void sendRefreshRequest(RefreshRequest request, ResponseCallback callback);

    /** Changes an account's email, password or profile; answers a UserAccountResponse. */
    void sendSetAccountInfo(SetAccountInfoRequest request, ResponseCallback callback);

    /** Creates an account with email and password; answers a SignInResponse. */
    void sendEmailSignIn(EmailSignInRequest request, ResponseCallback callback);
}
