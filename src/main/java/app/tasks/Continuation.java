/*
 * Maps a finished task to a value and may throw Firestore or I/O exceptions.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(@NonNull Task<TResult> task) throws com.google.firebase.firestore.FirebaseFirestoreException, IOException;
}
