/*
 * Callback for a successful task; it receives the result, which may be null.
 */
package app.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
