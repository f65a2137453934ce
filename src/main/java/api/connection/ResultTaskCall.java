/*
 * Runs a RemoteCall against the connected client and settles a TaskCompletionSource with the
 * outcome. Exceptions go to the task directly, while a failure status is first turned into an
 * exception by the StatusExceptionFactory. For feature checks the call supplies its required
 * features and whether missing ones may be auto-resolved. On completion the task is handed to
 * PendingOperations.
 */
package api.connection;

import android.os.DeadObjectException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.api.Api;
import app.certificate.Feature;
import app.tasks.TaskCompletionSource;

/** Runs a RemoteCall on the connected client; a failure status goes through the API's mapper. */
public final class ResultTaskCall<A extends Api.AnyClient, T> extends ClientFeatureOperation {

    public final RemoteCall<A, T> remoteCall;
    public final TaskCompletionSource<T> completer;
    public final StatusExceptionFactory exceptionFactory;

    public ResultTaskCall(int statusCode, RemoteCall<A, T> remoteCall, TaskCompletionSource<T> completer, StatusExceptionFactory exceptionFactory) {
        super(statusCode);
        this.remoteCall = remoteCall;
        this.completer = completer;
        this.exceptionFactory = exceptionFactory;
        // Status code 2 together with auto-resolve is rejected when the call is built, so that
        // combination never reaches execution.
        if (statusCode == 2 && remoteCall.shouldAutoResolve()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        completer.trySetException(e);
    }

    @Override
    public void onStatus(@NonNull Status status) {
        completer.trySetException(exceptionFactory.createException(status));
    }

    @Override
    public void onCompleted(@NonNull PendingOperations pendingOperations, boolean flag) {
        pendingOperations.trackTask(completer, flag);
    }

    @Override
    public boolean isEligible(ClientConnectionManager<?> client) {
        // Eligibility ignores the client and depends only on the call's own auto-resolve flag.
        return remoteCall.shouldAutoResolve();
    }

    @Nullable
    @Override
    public Feature[] getRequiredFeatures(ClientConnectionManager<?> client) {
        // Nullable: a call that names no features may return null here.
        return remoteCall.getFeatures();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void doExecute(ClientConnectionManager<?> clientConnectionManager) throws DeadObjectException {
        try {
            // The handle is cast unchecked to the call's client type.
            remoteCall.execute((A) clientConnectionManager.getClientHandle(), completer);
        } catch (RuntimeException e) {
            // A runtime exception from the call fails the task instead of escaping doExecute;
            // DeadObjectException is not caught and still propagates.
            completer.trySetException(e);
        }
    }
}
