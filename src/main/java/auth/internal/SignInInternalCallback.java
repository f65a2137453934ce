/*
 * Handles the answer to reading the account behind newly issued tokens. A null or empty list fails
 * the execution context with USER_NOT_FOUND. Otherwise the first account takes the sign-in's
 * new-user flag and provider credential when they are given, then goes with the tokens to the
 * callback's onTokenAndVerify.
 */
package auth.internal;

import androidx.annotation.Nullable;

import java.util.List;

import app.auth.credential.OAuthCredential2;

/**
 * Answer to reading the account behind new tokens: hands the tokens and the account to the
 * operation, with the new-user flag and provider credential of the sign-in.
 */
public final class SignInInternalCallback implements ResponseCallback {
    public final AuthApiClient api;
    public final ExecutionContext executor;
    @Nullable public final String userData;
    @Nullable public final String firebaseUser;
    @Nullable public final Boolean userFlag;
    @Nullable public final OAuthCredential2 credential;
    public final AuthCallback callback;
    public final TokenResponse tokenResponse;

    public SignInInternalCallback(AuthApiClient api, ExecutionContext executor, @Nullable String userData, @Nullable String firebaseUser,
                                  @Nullable Boolean userFlag, @Nullable OAuthCredential2 credential, AuthCallback callback, TokenResponse tokenResponse) {
        this.api = api;
        this.executor = executor;
        this.userData = userData;
        this.firebaseUser = firebaseUser;
        this.userFlag = userFlag;
        this.credential = credential;
        this.callback = callback;
        this.tokenResponse = tokenResponse;
    }

    @Override
    public final void onSuccess(Object result) {
        List users = ((UserListResponse) result).getUsers();
        if (users == null || users.isEmpty()) {
            executor.onFailure("USER_NOT_FOUND");
            return;
        }
        // The first listed account is changed in place before it is passed on.
        VerifyRequest account = (VerifyRequest) users.get(0);
        // A null flag leaves the account's own auto-verified value; Boolean.FALSE sets it to false
        // rather than leaving it alone.
        if (userFlag != null) {
            account.setAutoVerified(userFlag.booleanValue());
        }
        // A null credential keeps whatever credential the account already carries.
        if (credential != null) {
            account.setCredential(credential);
        }
        // The tokens passed on are the ones given at construction, not values from the account
        // list.
        callback.onTokenAndVerify(tokenResponse, account);
    }

    @Override
    public final void onFailure(@Nullable String error) {
        // Errors go to the execution context, not to the callback.
        executor.onFailure(error);
    }
}
