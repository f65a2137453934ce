package app.auth;

import com.google.android.gms.common.api.Status;

/**
 * Told when an operation fails with a credential the caller may retry with.
 */
public interface AuthListener {
    void onError(Status status);
}
