package api.connection;

import app.tasks.TaskCompletionSource;

/**
 * Holds a listener key together with a task completion source.
 */
public final class ListenerHolder2 {

    /**
     * The listener key.
     */
    public ApiKey<?> listener;
    /**
     * The task completion source paired with the listener key.
     */
    public TaskCompletionSource<Boolean> resultSource;

    /**
     * Returns the listener key.
     */
    public final ApiKey<?> getListener() {
        // Both fields are public and unset until assigned, so either getter may return null.
        return listener;
    }

    /**
     * Returns the task completion source.
     */
    public final TaskCompletionSource<Boolean> getResultSource() {
        return resultSource;
    }
}
