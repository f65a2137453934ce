/*
 * Signs in with an auth credential. The constructor turns the credential and optional tenant into
 * session info and wraps it as the request. request() sends it through the RPC client together
 * with the operation's response handler. runOperation() builds the user from the stored response
 * data, tells the provider about it, and completes the task with a UserSession.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.auth.CredentialConverter;
import app.auth.DefaultUser;
import app.auth.UserSession;
import app.auth.SuccessCallback;
import app.auth.credential.AuthCredential;
import app.connection.Preconditions;
import app.tasks.TaskCompletionSource;

/**
 * Signs in with a credential and completes the task with the resulting user session.
 */
public final class CredentialSignInTask extends AuthOperation {
    public final ResultWrapper request;

    public CredentialSignInTask(AuthCredential credential, @Nullable String tenantId) {
        super(2);
        // The null check has to run before buildSessionInfo reads the credential; tenantId alone
        // may be null.
        Preconditions.checkNotNull(credential, "credential cannot be null");
        ProviderTokens sessionInfo = CredentialConverter.buildSessionInfo(credential, tenantId);
        this.request = new ResultWrapper(sessionInfo);
    }

    @Override
    public final void request(TaskCompletionSource taskResultSource, AuthRpcClient authRpcClient) {
        this.callback = new OperationCallback(this, taskResultSource);
        authRpcClient.sendCredentialRequest(this.request, this.responseHandler);
    }

    @Override
    public final void runOperation() {
        // tokenResponse and verifyRequest are the values ResponseHandler.onTokenAndVerify stores
        // on the operation; the provider is told about the user before the session becomes the
        // result.
        DefaultUser user = UserFactory.createUser(credentialInfo, verifyRequest);
        ((SuccessCallback) provider).onSuccess(tokenResponse, user);
        UserSession userSession = new UserSession(user);
        setResult(userSession);
    }

    @Override
    public final String getOperationName() {
        return "signInWithCredential";
    }
}
