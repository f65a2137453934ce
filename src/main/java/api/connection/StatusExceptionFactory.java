package api.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * An interface wrapping a function to produce an Exception from a Status.
 */
public interface StatusExceptionFactory {
    /**
     * Creates and returns an Exception representing the given status.
     *
     * @param status a Status object
     * @return the Exception represented by status
     */
    @NonNull
    Exception createException(@NonNull Status status);
}
