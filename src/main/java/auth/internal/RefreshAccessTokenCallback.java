/*
 * Handles the answer to reading an account by its ID token. A null or empty user list fails the
 * shared execution context with USER_NOT_FOUND. Otherwise the first listed account goes to
 * AuthApiClient.reauthenticate, along with the held tokens and the pending account change. Server
 * errors go to the execution context, not to the callback.
 */
package auth.internal;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Reads the account before its details change, then sends the change.
 */
public final class RefreshAccessTokenCallback implements ResponseCallback {
    public final AuthApiClient api;
    public final ExecutionContext executionContext;
    public final AuthCallback callback;
    /**
     * The tokens and the change request are kept from construction and forwarded as they are once
     * the account has been read.
     */
    public final TokenResponse tokenResponse;
    public final SetAccountInfoRequest request;

    public RefreshAccessTokenCallback(AuthApiClient api, ExecutionContext executionContext, AuthCallback callback,
                                      TokenResponse tokenResponse, SetAccountInfoRequest request) {
        this.api = api;
        this.executionContext = executionContext;
        this.callback = callback;
        this.tokenResponse = tokenResponse;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object result) {
        // Only the first user is used, and it is cast to VerifyRequest, so any other entry type
        // throws ClassCastException.
        List users = ((UserListResponse) result).getUsers();
        if (users == null || users.isEmpty()) {
            executionContext.onFailure("USER_NOT_FOUND");
            return;
        }
        AuthApiClient.reauthenticate(api, callback, tokenResponse, (VerifyRequest) users.get(0), request, executionContext);
    }

    @Override
    public final void onFailure(@Nullable String error) {
        executionContext.onFailure(error);
    }
}
