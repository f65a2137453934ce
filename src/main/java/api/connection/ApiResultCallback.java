package api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Base for a request whose outcome is reported through one of the abstract callback methods.
 */
public abstract class ApiResultCallback {
    /**
     * Fixed at construction; subclasses can read it but never reassign it.
     */
    public final int statusCode;

    public ApiResultCallback(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Builds a status with code 19 that names the exception type and its message.
     */
    public static Status statusFromRemoteException(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        // Code 19 is always used here, and a null message still concatenates, so a bare
        // DeadObjectException yields "DeadObjectException: null".
        return new Status(19, simpleName + ": " + localizedMessage);
    }

    public abstract void onFailure(@NonNull Exception e);

    public abstract void onStatus(@NonNull Status status);

    public abstract void onCompleted(@NonNull PendingOperations pendingOperations, boolean flag);

    /**
     * Called to execute this callback.
     */
    public abstract void doExecute(ClientConnectionManager<?> clientConnectionManager) throws DeadObjectException;
}
