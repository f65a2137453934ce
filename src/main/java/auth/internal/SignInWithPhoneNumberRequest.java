package auth.internal;

import androidx.annotation.Nullable;

import app.auth.DefaultUser;
import app.auth.TokenUserListener;
import app.auth.UserSession;
import app.auth.credential.PhoneAuthCredential;
import app.connection.Preconditions;
import app.tasks.TaskCompletionSource;

public final class SignInWithPhoneNumberRequest extends ApiRequest {
    public final ResultParcel request;

    public SignInWithPhoneNumberRequest(PhoneAuthCredential phoneAuthCredential, @Nullable String tenantId) {
        super(2);
        Preconditions.checkNotNull(phoneAuthCredential);
        this.request = new ResultParcel(phoneAuthCredential, tenantId);
    }

    @Override
    public final void doExecute() {
        DefaultUser user = UserFactory.fromRecord(this.authInstance, this.userRecord);
        ((TokenUserListener) this.listener).onTokenResult(this.tokenResponse, user);
        complete(new UserSession(user));
    }

    @Override
    public final void execute(TaskCompletionSource taskCompletionSource, AuthApiService service) {
        this.taskCallback = new RequestTaskBridge(this, taskCompletionSource);
        service.signInWithPhoneNumber(this.request, this.serviceCallback);
    }

    @Override
    public final String getOperationName() {
        return "signInWithPhoneNumber";
    }
}
