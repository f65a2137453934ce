/*
 * Unchecked wrapper whose cause is the failure; ContinuationRunnable unwraps it before reporting.
 */
package app.tasks;

import androidx.annotation.NonNull;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(@NonNull Throwable cause) {
        super(cause);
    }
}
