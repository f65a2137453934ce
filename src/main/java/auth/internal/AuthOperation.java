package auth.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.auth.AuthListener;
import app.auth.credential.AuthCredential;
import app.auth.credential.FirebaseUser;
import app.tasks.TaskCompletionSource;
import key.UserKey;

/**
 * One auth call as FirebaseAuth runs it: the request goes out through an AuthRpcClient, the answer
 * comes back through the responseHandler, and runOperation turns it into the task's result.
 * responseType says which answer the operation waits for: 1 a token, 2 a token and account,
 * 4 an email action result, 8 a phone verification.
 */
public abstract class AuthOperation {
    public final int responseType;
    public final ResponseHandler responseHandler = new ResponseHandler(this);
    public final List pendingProviders = new ArrayList();
    public Executor executor;
    /** The app the operation runs for. */
    public UserKey credentialInfo;
    /** The signed-in user, for calls made on behalf of one. */
    @Nullable
    public FirebaseUser currentUser;
    /** Told of the new token and user on success (a SuccessCallback). */
    public Object provider;
    @Nullable
    public AuthListener listener;
    public OperationCallback callback;
    public TokenResponse tokenResponse;
    public VerifyRequest verifyRequest;
    @Nullable
    public ActionResult result;
    @Nullable
    public ParcelableCredentialRequest secondFactorRequest;
    @Nullable
    public AuthCredential credential;
    @Nullable
    public String pendingToken;
    @Nullable
    public String secret;
    @Nullable
    public Status status;
    public boolean needsRetry;
    public boolean completed;

    public AuthOperation(int responseType) {
        this.responseType = responseType;
    }

    public abstract void request(TaskCompletionSource taskCompletionSource, AuthRpcClient authRpcClient);

    public abstract void runOperation();

    public abstract String getOperationName();

    public final AuthOperation setApp(UserKey app) {
        this.credentialInfo = app;
        return this;
    }

    public final AuthOperation setUser(@Nullable FirebaseUser user) {
        this.currentUser = user;
        return this;
    }

    public final AuthOperation setProvider(Object provider) {
        this.provider = provider;
        return this;
    }

    public final AuthOperation setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    /** Completes the task with the operation's result. */
    public final void setResult(@Nullable Object value) {
        completed = true;
        callback.onComplete(value, null);
    }

    /** Fails the task with the status. */
    public final void setError(Status status) {
        completed = true;
        callback.onComplete(null, status);
    }

    public static void applyStatus(AuthOperation operation, Status status) {
        operation.status = status;
    }

    /** The awaited answer is in: build the result, or fail when building it throws. */
    public static void completeOperation(AuthOperation operation) {
        try {
            operation.runOperation();
        } catch (RuntimeException e) {
            operation.setError(new Status(17499, String.valueOf(e.getMessage())));
        }
    }

    public static void setNeedsRetry(AuthOperation operation, boolean needsRetry) {
        operation.needsRetry = needsRetry;
    }
}
