package auth.internal;

import androidx.annotation.Nullable;

import app.auth.CredentialConverter;
import app.auth.DefaultUser;
import app.auth.UserSession;
import app.auth.credential.LoginCredential;
import app.auth.credential.PhoneAuthProviderBase;
import app.connection.Preconditions;
import app.tasks.TaskResultSource;

/**
 * Signs in with a credential and completes the task with the resulting user session.
 */
public final class CredentialSignInTask extends AuthOperation {
    public final ResultWrapper request;

    public CredentialSignInTask(LoginCredential credential, @Nullable String tenantId) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        CastSessionInfo sessionInfo = CredentialConverter.buildSessionInfo(credential, tenantId);
        this.request = new ResultWrapper(sessionInfo);
    }

    @Override
    public final void request(TaskResultSource taskResultSource, AuthRpcClient authRpcClient) {
        this.callback = new OperationCallback(this, taskResultSource);
        authRpcClient.sendCredentialRequest(this.request, this.responseHandler);
    }

    @Override
    public final void runOperation() {
        DefaultUser user = UserFactory.createUser(credentialInfo, verifyRequest);
        ((PhoneAuthProviderBase) provider).onVerified(tokenResponse, user);
        UserSession userSession = new UserSession(user);
        setResult(userSession);
    }

    @Override
    public final String getOperationName() {
        return "signInWithCredential";
    }
}
