/*
 * Performs an email/password sign-in, or account creation when create is set, as an AuthOperation.
 * request ties a new OperationCallback to the task and sends the matching RPC with the inherited
 * responseHandler. runOperation later builds the user from the response fields, reports the tokens
 * and user to the provider and sets a UserSession as the result.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.auth.DefaultUser;
import app.auth.SuccessCallback;
import app.auth.UserSession;
import app.connection.Preconditions;
import app.tasks.TaskCompletionSource;

/**
 * Signs in with an email and password, or creates the account first when create is set, and
 * completes the task with the resulting user session.
 */
public final class EmailPasswordOperation extends AuthOperation {
    public final boolean create;
    public final String email;
    public final String password;
    @Nullable
    public final String tenantId;

    public EmailPasswordOperation(boolean create, String email, String password, @Nullable String tenantId) {
        super(2);
        this.create = create;
        // checkNotEmpty refuses a null or empty email or password at construction with these
        // messages; tenantId may be null.
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.password = Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.tenantId = tenantId;
    }

    @Override
    public final void request(TaskCompletionSource taskCompletionSource, AuthRpcClient authRpcClient) {
        // A fresh OperationCallback binds this request to the task source that the result will
        // complete.
        this.callback = new OperationCallback(this, taskCompletionSource);
        if (create) {
            authRpcClient.createUser(email, password, tenantId, this.responseHandler);
        } else {
            authRpcClient.signInWithPassword(email, password, tenantId, this.responseHandler);
        }
    }

    @Override
    public final void runOperation() {
        // Reads credentialInfo and verifyRequest as they stand when this runs. The next line's
        // cast requires provider to be a SuccessCallback.
        DefaultUser user = UserFactory.createUser(credentialInfo, verifyRequest);
        ((SuccessCallback) provider).onSuccess(tokenResponse, user);
        setResult(new UserSession(user));
    }

    @Override
    public final String getOperationName() {
        // The reported name follows the create flag.
        return create ? "createUserWithEmailAndPassword" : "signInWithEmailAndPassword";
    }
}
