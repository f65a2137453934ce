/*
 * Reauthenticates the current user with an email-link credential. The constructor wraps the
 * credential, and request installs an OperationCallback over the task source before sending the
 * wrapped request with the inherited response handler. runOperation creates a user from the
 * inherited credentialInfo and verifyRequest, and succeeds only when that user's uid matches the
 * current user's. A match notifies the provider and sets a UserSession result; a mismatch sets
 * status 17024.
 */
package auth.internal;

import com.google.android.gms.common.api.Status;

import app.auth.DefaultUser;
import app.auth.SuccessCallback;
import app.auth.UserSession;
import app.auth.credential.EmailAuthCredential;
import app.connection.Preconditions;
import app.tasks.TaskCompletionSource;

public final class ReauthenticateWithEmailLinkOperation extends AuthOperation {
    public final EmailLinkWrapper request;

    public ReauthenticateWithEmailLinkOperation(EmailAuthCredential credential) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null or empty");
        this.request = new EmailLinkWrapper(credential);
    }

    @Override
    public final void request(TaskCompletionSource tcs, AuthRpcClient rpcClient) {
        this.callback = new OperationCallback(this, tcs);
        rpcClient.sendEmailLinkRequest(this.request, this.responseHandler);
    }

    @Override
    public final void runOperation() {
        DefaultUser newUser = UserFactory.createUser(this.credentialInfo, this.verifyRequest);

        // The uids are compared without regard to case.
        if (this.currentUser.getUid().equalsIgnoreCase(newUser.getUid())) {
            ((SuccessCallback) this.provider).onSuccess(this.tokenResponse, newUser);
            setResult(new UserSession(newUser));
        } else {
            setError(new Status(17024));
        }
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailLinkWithData";
    }
}
