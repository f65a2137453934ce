/*
 * Turns validated caller arguments into requests sent through one RemoteClient, each paired with a
 * callback object that holds this client and the caller's AuthCallback so the reply can continue
 * the flow. Several operations (profile update, verification email, password change, email-link
 * credentials) first resolve a token string through getTokenForUser. That step answers at once
 * when the parsed token is valid and otherwise makes a user-info request. The static helpers take
 * the client as an explicit argument so callback classes can reach the transport, send again, or
 * hand a SignInResponse to handleSignInResponse. handleSignInResponse either reports a
 * SignInFailure or continues through signInInternal.
 */
package auth.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.auth.ErrorMapper;
import app.auth.credential.EmailAuthCredential;
import app.auth.credential.IdpResponse;
import app.auth.credential.OAuthCredential2;
import app.connection.Preconditions;

final public class AuthApiClient {

    /**
     * Every request in this class goes through this field. The constructor rejects null, so it is
     * never null after construction.
     */
    public final RemoteClient client;

    public AuthApiClient(RemoteClient client2) {
        this.client = Preconditions.checkNotNull(client2);
    }

    public final void signIn(ProviderTokens options, AuthCallback callback) {
        Preconditions.checkNotNull(options);
        Preconditions.checkNotNull(callback);
        // Mutates the caller's options object before it is sent, so the caller sees the flag set
        // afterwards.
        options.setReturnSecureToken(true);
        client.sendSession(options,
                new SignInCallback(this, callback));
    }

    /**
     * The first two strings must be non-empty and the third may be null; all three go into one
     * OneWayRequest, and the reply is handled by TokenResponseCallback.
     */
    public final void checkUserExists(String str, String str2, @Nullable String str3, AuthCallback callback) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        Preconditions.checkNotNull(callback);
        client.sendOneWayRequest(new OneWayRequest(str, str2, str3),
                new TokenResponseCallback(this, callback));
    }

    public final void processCredential(EmailAuthCredential request, AuthCallback callback) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(callback);
        // Email-link credentials take a two-step path: the tenant id string is resolved by
        // getTokenForUser, and TokenExchangeCallback continues from there. The return keeps this
        // path from also sending the request directly.
        if (request.isEmailLink()) {
            getTokenForUser(request.getTenantId(),
                    new TokenExchangeCallback(
                            this, request, callback));
            return;
        }
        // Credentials that are not email links go straight to the server with no second argument
        // in the AuthRequest.
        sendToServer(new AuthRequest(request, null), callback);
    }


    /**
     * Only the refresh token is read from tokenResponse here. The optional user, data, flag and
     * credential values ride along in SignInInternalCallback for use when the refresh reply
     * arrives.
     */
    public final void signInInternal(TokenResponse tokenResponse, @Nullable String firebaseUser, @Nullable String userData, @Nullable Boolean userFlag, @Nullable OAuthCredential2 oAuthCredential, AuthCallback callback, ExecutionContext executor) {
        Preconditions.checkNotNull(tokenResponse);
        Preconditions.checkNotNull(executor);
        Preconditions.checkNotNull(callback);
        client.sendRefreshRequest(new RefreshRequest(tokenResponse.getRefreshToken()),
                new SignInInternalCallback(this, executor, userData,
                        firebaseUser, userFlag, oAuthCredential, callback, tokenResponse));
    }

    public final void signInWithToken(CacheStore store, AuthCallback callback) {
        Preconditions.checkNotNull(store);
        Preconditions.checkNotNull(callback);
        client.sendCacheStore(store,
                new SignInTokenCallback(this, callback));
    }

    public final void sendToServer(AuthRequest request, AuthCallback callback) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(callback);
        client.sendAuthRequest(request, new SendToServerCallback(this, callback));
    }

    /**
     * The string is parsed into a TokenResponse. If it is valid, the callback fires synchronously
     * on the caller's thread and no network call is made. Otherwise a UserInfoRequest is built
     * from the parsed access token and sent.
     */
    public final void getTokenForUser(String str, ResponseCallback callback) {
        Preconditions.checkNotNull(callback);
        Preconditions.checkNotEmpty(str);
        TokenResponse tokenResponse = TokenResponse.parse(str);
        if (tokenResponse.isValid()) {
            callback.onSuccess(tokenResponse);
            return;
        }
        String accessToken = tokenResponse.getAccessToken();
        client.sendUserInfoRequest(new UserInfoRequest(accessToken),
                new GetTokenCallback(this, callback));
    }

    public final void sendPasswordReset(String str, AuthCallback callback) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(callback);
        client.sendPasswordReset(new UserInfoRequest(str),
                new StatusCallback(this, callback));
    }

    /**
     * Goes through getTokenForUser, so a valid token skips the network round-trip before
     * TokenRefreshCallback receives the cacheStore.
     */
    public final void updateProfile(String obj, CacheStore cacheStore, AuthCallback callback) {
        Preconditions.checkNotEmpty(obj);
        Preconditions.checkNotNull(cacheStore);
        Preconditions.checkNotNull(callback);
        getTokenForUser(obj, new TokenRefreshCallback(this, cacheStore, callback));
    }

    public final void sendVerificationEmail(String str, ProviderTokens sessionInfo, AuthCallback callback) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(sessionInfo);
        Preconditions.checkNotNull(callback);
        // Same token-first path as updateProfile; sessionInfo is only handed to the callback.
        getTokenForUser(str, new SendVerificationEmailCallback(this, sessionInfo, callback));
    }

    /**
     * idpResponse is dereferenced before any check, so it must be non-null. The provider id seeds
     * the builder, which then receives the token, the credential and the optional extra string.
     */
    public final void updateAccount(String str, IdpResponse idpResponse, @Nullable String str2, AuthCallback callback) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(callback);
        SetAccountInfoRequestBuilder builder = new SetAccountInfoRequestBuilder(idpResponse.getProviderId());
        builder.setToken(str);
        builder.setCredential(idpResponse);
        builder.setExtra(str2);
        client.sendAccountUpdate(builder,
                new UpdateAccountCallback(this, callback));
    }

    /**
     * Sends a refresh using tokenResponse's refresh token; the SetAccountInfoRequest is not sent
     * here and is only passed on to RefreshAccessTokenCallback.
     */
    public static void refreshAccessToken(AuthApiClient firebaseApi, AuthCallback callback, TokenResponse tokenResponse, SetAccountInfoRequest sRequest, ExecutionContext executionContext) {
        Preconditions.checkNotNull(callback);
        Preconditions.checkNotNull(tokenResponse);
        Preconditions.checkNotNull(sRequest);
        Preconditions.checkNotNull(executionContext);
        String refreshToken = tokenResponse.getRefreshToken();
        firebaseApi.client.sendRefreshRequest(new RefreshRequest(refreshToken),
                new RefreshAccessTokenCallback(firebaseApi, executionContext, callback, tokenResponse, sRequest));
    }

    /**
     * Unlike refreshAccessToken, this sends sRequest itself. The VerifyRequest is not sent here
     * and is only carried to ReauthenticateCallback.
     */
    public static void reauthenticate(AuthApiClient firebaseApi, AuthCallback callback, TokenResponse tokenResponse, VerifyRequest request, SetAccountInfoRequest sRequest, ExecutionContext executionContext) {
        Preconditions.checkNotNull(callback);
        Preconditions.checkNotNull(tokenResponse);
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(sRequest);
        Preconditions.checkNotNull(executionContext);
        firebaseApi.client.sendSetAccountInfo(sRequest,
                new ReauthenticateCallback(firebaseApi, sRequest, request, callback, tokenResponse, executionContext));
    }

    /**
     * str3 is the token to resolve. str and str2 are only carried to ProfileCallback, but all
     * three must be non-empty.
     */
    public final void changePassword(String str, String str2, String str3, AuthCallback callback) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        Preconditions.checkNotEmpty(str3);
        Preconditions.checkNotNull(callback);
        getTokenForUser(str3, new ProfileCallback(this, str, str2, callback));
    }

    /**
     * The third request argument is always null here; str3 may be null and fills the fourth.
     */
    public final void createUser(String str, String str2, @Nullable String str3, AuthCallback callback) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        Preconditions.checkNotNull(callback);
        client.sendEmailSignIn(new EmailSignInRequest(str, str2, null, str3),
                new CreateUserCallback(this, callback));
    }

    /**
     * Static accessor so callback classes can reach the transport.
     */
    public static RemoteClient getClient(AuthApiClient firebaseApi) {
        return firebaseApi.client;
    }

    public static void forwardToServer(AuthApiClient firebaseApi, AuthRequest request, AuthCallback callback) {
        firebaseApi.sendToServer(request, callback);
    }

    // Only the token, user data and flag are forwarded; the user and credential are dropped.
    public static void completeSignIn(AuthApiClient firebaseApi, TokenResponse tokenResponse, String firebaseUser, String userData, Boolean userFlag, OAuthCredential2 oAuthCredential, AuthCallback callback, ExecutionContext executor) {
        firebaseApi.signInInternal(tokenResponse, null, userData, userFlag, null, callback, executor);
    }

    /**
     * On failure, the credential, email and tenant id are kept in the SignInFailure. The status is
     * the fixed code 17012 when isCredentialConflict is true; otherwise ErrorMapper derives it
     * from the error message.
     */
    public static void handleSignInResponse(AuthApiClient firebaseApi, SignInResponse response, AuthCallback callback, ExecutionContext executor) {
        if (response.isFailure()) {
            OAuthCredential2 credential = response.getCredential();
            String email = response.getEmail();
            String tenantId = response.getTenantId();
            Status status = response.isCredentialConflict() ? new Status(17012) : ErrorMapper.toStatus(response.getErrorMessage());
            callback.onFailure(new SignInFailure(status, credential, email, tenantId));
            return;
        }
        // On success, a TokenResponse is built from the response with token type "Bearer" and the
        // expiry boxed as a Long, and every optional field is forwarded to signInInternal.
        firebaseApi.signInInternal(new TokenResponse(response.getIdToken(), response.getRefreshToken(), Long.valueOf(response.getExpiresIn()), "Bearer"), response.getFirebaseUser(),
                response.getUserData(), response.getUserFlag(), response.getCredential(), callback, executor);
    }
}
