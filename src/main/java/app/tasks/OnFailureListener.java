/*
 * Callback for a failed task; it receives the non-null exception.
 */
package app.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
