/*
 * Runnable that fails a task with an IOException("TIMEOUT"). The warning is logged only when
 * trySetException succeeds, meaning the task had not already completed.
 */
package cast.ipc;

import android.util.Log;

import java.io.IOException;

import app.tasks.TaskCompletionSource;

public final class TimeoutTask implements Runnable {
    public final TaskCompletionSource task;

    public TimeoutTask(TaskCompletionSource task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.trySetException(new IOException("TIMEOUT"))) {
            Log.w("Rpc", "No response");
        }
    }
}
