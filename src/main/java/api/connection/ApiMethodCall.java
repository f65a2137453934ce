/*
 * Adapts an ApiMethodImpl to the ApiResultCallback flow. doExecute runs the method against the
 * manager's client handle, and every failure path ends in setFailedResult on that same method, so
 * its pending result settles either way. On completion the method is handed to PendingOperations
 * to be tracked.
 */
package api.connection;

import android.os.DeadObjectException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiMethodImpl;

import app.api.Api;
import app.api.Result;

/** Runs a pending-result API method on the connected client; failures become its failed result. */
public final class ApiMethodCall<T extends ApiMethodImpl<? extends Result, Api.AnyClient>> extends ApiResultCallback {

    public final T method;

    public ApiMethodCall(int statusCode, T method) {
        super(statusCode);
        this.method = method;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The exception becomes status 10 with a message built from its simple class name and
        // localized message. For example, an IllegalStateException with message "closed" gives the
        // text "IllegalStateException: closed".
        method.setFailedResult(new Status(10, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage()));
    }

    @Override
    public void onStatus(@NonNull Status status) {
        method.setFailedResult(status);
    }

    @Override
    public void onCompleted(@NonNull PendingOperations pendingOperations, boolean flag) {
        pendingOperations.trackResult(method, flag);
    }

    @Override
    public void doExecute(ClientConnectionManager<?> clientConnectionManager) throws DeadObjectException {
        // Only RuntimeException is caught and turned into a failed result. A checked
        // DeadObjectException leaves through doExecute's throws clause instead.
        try {
            method.run(clientConnectionManager.getClientHandle());
        } catch (RuntimeException e) {
            onFailure(e);
        }
    }
}
