/*
 * Auth operation that signs in with a phone credential and an optional tenant id. request() sends
 * the call, and runOperation later builds the user, notifies the provider and sets a UserSession
 * result.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.auth.DefaultUser;
import app.auth.SuccessCallback;
import app.auth.UserSession;
import app.auth.credential.PhoneAuthCredential;
import app.connection.Preconditions;
import app.tasks.TaskCompletionSource;

public final class SignInWithPhoneNumberRequest extends AuthOperation {
    public final ResultParcel request;

    public SignInWithPhoneNumberRequest(PhoneAuthCredential phoneAuthCredential, @Nullable String tenantId) {
        super(2);
        // The credential is checked for null before it is wrapped, so request is always built from
        // a real credential.
        Preconditions.checkNotNull(phoneAuthCredential);
        this.request = new ResultParcel(phoneAuthCredential, tenantId);
    }

    @Override
    public final void runOperation() {
        // The user is built from the inherited credentialInfo and verifyRequest. The provider is
        // told of the token and the user before the result is set.
        DefaultUser user = UserFactory.createUser(this.credentialInfo, this.verifyRequest);
        ((SuccessCallback) this.provider).onSuccess(this.tokenResponse, user);
        setResult(new UserSession(user));
    }

    @Override
    public final void request(TaskCompletionSource taskCompletionSource, AuthRpcClient service) {
        // The callback that wraps the task source is assigned before the RPC starts. The service
        // receives responseHandler, not this callback.
        this.callback = new OperationCallback(this, taskCompletionSource);
        service.signInWithPhoneNumber(this.request, this.responseHandler);
    }

    @Override
    public final String getOperationName() {
        return "signInWithPhoneNumber";
    }
}
