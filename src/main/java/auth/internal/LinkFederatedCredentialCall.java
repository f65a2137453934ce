/*
 * Links a federated credential to the current user. The constructor converts the credential into
 * ProviderTokens, and request sends it with currentUser through the RPC client. Later,
 * runOperation builds a DefaultUser from inherited response state, reports it to the provider and
 * sets a UserSession result.
 */
package auth.internal;

import app.auth.DefaultUser;
import app.auth.CredentialConverter;
import app.auth.UserSession;
import app.auth.SuccessCallback;
import app.auth.credential.AuthCredential;
import app.connection.Preconditions;
import app.tasks.TaskCompletionSource;

public final class LinkFederatedCredentialCall extends AuthOperation {
    public final ProviderTokens credential;

    public LinkFederatedCredentialCall(AuthCredential credential) {
        super(2);

        Preconditions.checkNotNull(credential, "credential cannot be null");
        this.credential = CredentialConverter.buildSessionInfo(credential, null);
    }

    @Override
    public final void request(TaskCompletionSource taskTracker, AuthRpcClient apiClient) {
        // Each request call installs a new OperationCallback tied to this call and the given task.
        callback = new OperationCallback(this, taskTracker);

        final LinkFederatedRequest request
                = new LinkFederatedRequest(currentUser, credential);

        apiClient.linkFederated(request, responseHandler);
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public final void runOperation() {
        final DefaultUser defaultUser
                = UserFactory.createUser(credentialInfo, verifyRequest);

        ((SuccessCallback) provider).onSuccess(tokenResponse, defaultUser);

        setResult(new UserSession(defaultUser));
    }
}
