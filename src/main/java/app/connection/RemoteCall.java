/*
 * Sends an InvocationBatch and returns a Task<Void> for the outcome.
 */
package app.connection;

import androidx.annotation.NonNull;

import app.tasks.Task;

public interface RemoteCall {
    @NonNull
    Task<Void> execute(@NonNull InvocationBatch batch);
}
