/*
 * Sends an email request. The constructor checks the address and bundles it with the IdP settings
 * and optional tenant. request() hands that holder to the RPC client with the operation's response
 * handler. runOperation() completes with a null result.
 */
package auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.auth.credential.IdpResponse;
import app.connection.Preconditions;
import app.tasks.TaskCompletionSource;

/**
 * Operation that sends an email request for the given address.
 */
public final class EmailRequest extends AuthOperation {

    @NonNull
    public final AuthCredentialHolder request;
    public final String token;

    public EmailRequest(String email, IdpResponse idpSettings, @Nullable String tenantId, String token) {
        super(4);
        this.token = token;
        // Throws before the holder is built when email is null or empty; token is already assigned
        // by then.
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        request = new AuthCredentialHolder(email, idpSettings, tenantId);
    }

    @Override
    public final void request(TaskCompletionSource taskResultSource, AuthRpcClient authRpcClient) {
        this.callback = new OperationCallback(this, taskResultSource);
        authRpcClient.sendEmailRequest(this.request, this.responseHandler);
    }

    @Override
    public final void runOperation() {
        this.setResult(null);
    }

    @Override
    public final String getOperationName() {
        // The operation name is the token the caller supplied, so it can differ per instance.
        return this.token;
    }
}
