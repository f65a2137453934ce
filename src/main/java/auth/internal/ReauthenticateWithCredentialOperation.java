/*
 * Reauthenticates the current user with a credential. The constructor converts the credential and
 * the optional tenant id into a request. request installs an OperationCallback over the task
 * source and sends the request through the RPC client with the inherited response handler.
 * runOperation builds a user from the inherited credentialInfo and verifyRequest fields and
 * accepts it only when its uid matches the current user's. On a match the provider is notified and
 * a UserSession becomes the result; otherwise the operation fails with status 17024.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.auth.DefaultUser;
import app.auth.SuccessCallback;
import app.auth.UserSession;
import app.auth.CredentialConverter;
import app.auth.credential.AuthCredential;
import app.connection.Preconditions;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

public final class ReauthenticateWithCredentialOperation extends AuthOperation {
    public final ResultWrapper request;

    public ReauthenticateWithCredentialOperation(AuthCredential credential, @Nullable String tenantId) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        ProviderTokens sessionInfo = CredentialConverter.buildSessionInfo(credential, tenantId);
        // The secure-token flag is cleared before wrapping, so the request is sent with it false.
        sessionInfo.setReturnSecureToken(false);
        this.request = new ResultWrapper(sessionInfo);
    }

    @Override
    public final void request(TaskCompletionSource tcs, AuthRpcClient rpcClient) {
        this.callback = new OperationCallback(this, tcs);
        rpcClient.sendCredentialRequest(this.request, this.responseHandler);
    }

    @Override
    public final void runOperation() {
        DefaultUser newUser = UserFactory.createUser(this.credentialInfo, this.verifyRequest);
        // The uid comparison ignores case.
        if (this.currentUser.getUid().equalsIgnoreCase(newUser.getUid())) {
            ((SuccessCallback) this.provider).onSuccess(this.tokenResponse, newUser);
            setResult(new UserSession(newUser));
        } else {
            setError(new Status(17024));
        }
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithCredentialWithData";
    }
}
