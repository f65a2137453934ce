/*
 * Callback handed a finished task, with cancel() for lifecycle-driven withdrawal.
 */
package app.tasks;

import androidx.annotation.NonNull;

public interface CompletionListener<T> {
    void onComplete(@NonNull Task<T> task);

    void cancel();
}
