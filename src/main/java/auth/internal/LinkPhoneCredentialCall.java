/*
 * Links a phone credential to the current user and keeps the credential as given instead of
 * converting it. request sends it with currentUser, and runOperation builds the user, notifies the
 * provider and sets a UserSession result.
 */
package auth.internal;

import app.auth.DefaultUser;
import app.auth.UserSession;
import app.auth.SuccessCallback;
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
    public final void request(TaskCompletionSource taskTracker, AuthRpcClient apiClient) {
        callback = new OperationCallback(this, taskTracker);

        LinkPhoneRequest request
                = new LinkPhoneRequest(currentUser, credential);

        apiClient.linkPhone(request, responseHandler);
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final void runOperation() {
        DefaultUser defaultUser = UserFactory.createUser(credentialInfo, verifyRequest);
        ((SuccessCallback) provider).onSuccess(tokenResponse, defaultUser);
        setResult(new UserSession(defaultUser));
    }
}
