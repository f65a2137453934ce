/*
 * Maps a successful result to a follow-on task; a null return is reported as a failure.
 */
package app.tasks;

import androidx.annotation.NonNull;

import org.json.JSONException;

public interface SuccessContinuation<TResult, TContinuationResult> {
    @NonNull
    Task<TContinuationResult> then(TResult result) throws JSONException;
}
