/*
 * Holds one request's id, message code and payload together with a TaskCompletionSource. A
 * subclass turns the reply bundle into a result through handleResponse, and finish or fail then
 * completes the task with a result or an error.
 */
package cast.ipc;

import android.os.Bundle;
import android.util.Log;

import app.tasks.TaskCompletionSource;

/**
 * One request sent to the service; the reply settles its task.
 */
public abstract class IpcRequest<T> {
    public final int id;
    public final TaskCompletionSource<T> completion = new TaskCompletionSource<>();
    public final int what;
    public final Bundle data;

    public IpcRequest(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    public abstract void handleResponse(Bundle bundle);

    public abstract boolean isOneWay();

    public final void finish(T result) {
        // Level 3 is Log.DEBUG, so the message string is built only when debug logging is on for
        // this tag.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Finishing " + this + " with " + result);
        }
        this.completion.setResult(result);
    }

    public final void fail(CacheStore error) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Failing " + this + " with " + error);
        }
        this.completion.setException(error);
    }

    @Override
    public String toString() {
        return "Request { what=" + this.what + " id=" + this.id + " oneWay=" + isOneWay() + "}";
    }
}
