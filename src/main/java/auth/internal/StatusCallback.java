/*
 * Adapts a listener with a string error and an object success to an AuthCallback. Failures become
 * a mapped Status passed to onError, and success is reported through onRequestResult.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.auth.ErrorMapper;

import com.google.android.gms.common.api.Status;

/**
 * A ResponseListener that completes a task with a status.
 */
public final class StatusCallback implements ResponseCallback {
    public final AuthCallback callback;

    public StatusCallback(AuthApiClient apiClient, AuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@Nullable String str) {
        // ErrorMapper translates the error string; the annotation allows it to be null.
        Status status = ErrorMapper.toStatus(str);
        this.callback.onError(status);
    }

    @Override
    public final void onSuccess(Object obj) {
        ActionResult result = (ActionResult) obj;
        this.callback.onRequestResult(null);
    }
}
