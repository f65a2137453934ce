package auth.internal;

import app.tasks.TaskCompletionSource;

/**
 * Completes a task with a value.
 */
public interface ResultHandler {
    void handle(TaskCompletionSource task, Object value);
}
