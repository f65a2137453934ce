/*
 * Makes a task that has already failed with the given exception by completing a new
 * CompletableTask at once.
 */
package app.tasks;

import androidx.annotation.NonNull;

/** Tasks that are already finished. */
public final class ResultHelper {

    private ResultHelper() {
    }

    @NonNull
    public static <TResult> Task<TResult> forException(@NonNull Exception e) {
        CompletableTask<TResult> task = new CompletableTask<>();
        task.setException(e);
        return task;
    }
}
