/*
 * Callback that receives a non-null result of type R through onResult.
 */
package app.api;

import androidx.annotation.NonNull;

public interface ResultCallback<R extends Result> {
    void onResult(@NonNull R result);
}
