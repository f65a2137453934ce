package auth.internal;

import androidx.annotation.Nullable;

import app.auth.ErrorStatus;

import com.google.android.gms.common.api.Status;

/**
 * A ResponseListener that completes a task with a status.
 */
public final class StatusCallback implements ResponseListener {
    public final CompletionListener callback;

    public StatusCallback(AuthApiClient apiClient, CompletionListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@Nullable String str) {
        Status status = ErrorStatus.toStatus(str);
        this.callback.onError(status);
    }

    @Override
    public final void onSuccess(Object obj) {
        SignInResult result = (SignInResult) obj;
        this.callback.onResult(null);
    }
}
