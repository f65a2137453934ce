/*
 * Builds the exception that describes how an already completed task ended. An exception, if
 * present, is checked first, then success, then cancellation.
 */
package app.tasks;

import androidx.annotation.NonNull;

/** Thrown when a task that has already completed is completed again. */
public final class CompletionStateException extends IllegalStateException {

  private CompletionStateException(String message, Throwable cause) {
    super(message, cause);
  }

  @NonNull
  public static IllegalStateException of(@NonNull Task<?> task) {
    // For a task that is not complete, a plain IllegalStateException is returned, not thrown.
    if (!task.isComplete()) {
      return new IllegalStateException("CompletionStateException can only be created from completed Task.");
    }
    // Only the failure path gives a cause; on other paths it is null. For example, a task that
    // succeeded with 5 gives the message "Complete with: result 5".
    Exception failure = task.getException();
    String outcome;
    if (failure != null) {
      outcome = "failure";
    } else if (task.isSuccessful()) {
      outcome = "result " + task.getResult();
    } else if (task.isCanceled()) {
      outcome = "cancellation";
    } else {
      outcome = "unknown issue";
    }
    return new CompletionStateException("Complete with: " + outcome, failure);
  }
}
