/*
 * Callback handed the task itself, so it can query the outcome.
 */
package app.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
