/*
 * A completion listener that drops the task source captured at construction from the owner's
 * tracked registrations; it ignores the Task argument and acts on any outcome.
 */
package api.connection;

import androidx.annotation.NonNull;

import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

public final class TaskRemover implements OnCompleteListener {
    public final PendingOperations owner;
    public final TaskCompletionSource task;

    public TaskRemover(PendingOperations operations, TaskCompletionSource task) {
        this.owner = operations;
        this.task = task;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        PendingOperations.getPendingRegistrations(this.owner).remove(this.task);
    }
}
