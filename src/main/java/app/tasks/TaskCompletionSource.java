/*
 * Producer side of a task. It owns one CompletableTask, hands it out through getTask, and forwards
 * each set or trySet call to it, with the trySet variants returning that task's boolean.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaskCompletionSource<TResult> {
    public final CompletableTask<TResult> task = new CompletableTask<>();

    @NonNull
    public Task<TResult> getTask() {
        return task;
    }

    public void setException(@NonNull Exception e) {
        task.setException(e);
    }

    public void setResult(@Nullable TResult result) {
        task.setResult(result);
    }

    public boolean trySetException(@NonNull Exception e) {
        return task.trySetException(e);
    }

    public boolean trySetResult(@Nullable TResult result) {
        return task.trySetResult(result);
    }
}
