/*
 * Base for calls whose result goes to a TaskCompletionSource. doExecute runs the subclass's
 * doExecute2 and converts remote and runtime failures into exceptions on that source. onStatus and
 * onFailure let outside code fail the same source.
 */
package api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import app.api.StatusException;
import app.tasks.TaskCompletionSource;

public abstract class TaskApiCall<T> extends ClientFeatureOperation {

    public final TaskCompletionSource<T> completer;

    public TaskApiCall(int featureId, TaskCompletionSource<T> completer) {
        super(featureId);
        this.completer = completer;
    }

    @Override
    public final void onStatus(@NonNull Status status) {
        this.completer.trySetException(new StatusException(status));
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        this.completer.trySetException(e);
    }

    @Override
    public final void doExecute(ClientConnectionManager<?> connectionManager) throws DeadObjectException {
        try {
            this.doExecute2(connectionManager);
        } catch (DeadObjectException dead) {
            this.onStatus(ApiResultCallback.statusFromRemoteException(dead));
            throw dead;
        } catch (RemoteException remote) {
            // Other remote errors fail the task through a converted status and are not rethrown.
            this.onStatus(ApiResultCallback.statusFromRemoteException(remote));
        } catch (RuntimeException runtime) {
            // Runtime exceptions fail the task directly, without being converted to a status.
            this.completer.trySetException(runtime);
        }
    }

    public abstract void doExecute2(ClientConnectionManager<?> connectionManager) throws RemoteException;
}
