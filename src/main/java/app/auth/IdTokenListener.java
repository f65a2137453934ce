package app.auth;

import com.google.android.gms.common.api.Status;

/**
 * Told when an auth call for the current user fails.
 */
public interface IdTokenListener {
    void onFailure(Status status);
}
