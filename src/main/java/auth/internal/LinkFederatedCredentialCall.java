package auth.internal;

import app.auth.DefaultUser;
import app.auth.SessionInfoFactory;
import app.auth.UserSession;
import app.auth.UserStore;
import app.auth.credential.AuthCredential;
import app.connection.Preconditions;
import app.tasks.TaskCompletionSource;

public final class LinkFederatedCredentialCall extends AuthOperation {
    public final CastSessionInfo credential;

    public LinkFederatedCredentialCall(AuthCredential credential) {
        super(2);

        Preconditions.checkNotNull(credential, "credential cannot be null");
        this.credential = SessionInfoFactory.fromCredential(credential, null);
    }

    @Override
    public final void execute(TaskCompletionSource taskTracker, ApiClient apiClient) {
        resultListener = new ResultListener(this, taskTracker);

        final LinkFederatedRequest request
                = new LinkFederatedRequest(client.getClient(), credential);

        apiClient.enqueueFederated(request, executor);
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public final void processResult() {
        final DefaultUser defaultUser
                = UserFactory.createUser(response, request);

        ((UserStore) userStore).saveUser(userId, defaultUser);

        setResult(new UserSession(defaultUser));
    }
}
