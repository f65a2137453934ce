/*
 * Abstract handle to a result of type R: callers can register a ResultCallback, block in await
 * with a timeout, cancel, or get a Status through StatusCallback.
 */
package app.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    public interface StatusCallback {

        void onStatus(@NonNull Status status);
    }

    public abstract void setResultCallback(@NonNull ResultCallback<? super R> callback);

    @NonNull
    public abstract R await(long time, @NonNull TimeUnit unit);

    public abstract void cancel();

    public abstract void setStatusCallback(@NonNull StatusCallback callback);
}
