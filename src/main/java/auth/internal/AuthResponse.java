package auth.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.auth.credential.AuthCredential;

/**
 * A failed sign-in as the server reports it: the status and, when the server sends them, a
 * credential to retry with and the email and tenant the failure concerns.
 */
public interface AuthResponse {
    Status getStatus();

    @Nullable
    AuthCredential getCredential();

    @Nullable
    String getPendingToken();

    @Nullable
    String getSecret();
}
