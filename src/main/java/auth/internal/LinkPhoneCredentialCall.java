package auth.internal;

import app.auth.DefaultUser;
import app.auth.UserSession;
import app.auth.UserStore;
import app.auth.credential.PhoneAuthCredential;
import app.connection.Preconditions;
import app.tasks.TaskCompletionSource;

public final class LinkPhoneCredentialCall extends AuthOperation {
    public final PhoneAuthCredential credential;

    public LinkPhoneCredentialCall(PhoneAuthCredential credential) {
        super(2);
        this.credential = Preconditions.checkNotNull(credential, "credential cannot be null");
    }

    @Override
    public final void execute(TaskCompletionSource taskTracker, ApiClient apiClient) {
        resultListener = new ResultListener(this, taskTracker);

        LinkPhoneRequest request
                = new LinkPhoneRequest(client.getClient(), credential);

        apiClient.enqueuePhone(request, executor);
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final void processResult() {
        DefaultUser defaultUser = UserFactory.createUser(response, request);
        ((UserStore) userStore).saveUser(userId, defaultUser);
        setResult(new UserSession(defaultUser));
    }
}
