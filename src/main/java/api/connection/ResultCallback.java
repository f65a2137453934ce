/*
 * Single-method callback receiving a non-null result of type R.
 */
package api.connection;

import androidx.annotation.NonNull;

public interface ResultCallback<R> {
    void onResult(@NonNull R result);
}
