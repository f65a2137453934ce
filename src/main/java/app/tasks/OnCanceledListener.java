/*
 * Callback for a task's cancellation; it receives neither the task nor a result.
 */
package app.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
