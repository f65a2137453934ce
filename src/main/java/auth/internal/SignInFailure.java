/*
 * Reports a failed provider sign-in as an AuthResponse: a status, an optional OAuth credential and
 * two optional strings, all fixed at construction.
 */
package auth.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.auth.credential.AuthCredential;
import app.auth.credential.OAuthCredential2;

/**
 * A failed identity-provider sign-in: its status, the credential to retry with, the email and the
 * tenant.
 */
public final class SignInFailure implements AuthResponse {
    public final Status status;
    @Nullable
    public final OAuthCredential2 credential;
    @Nullable
    public final String email;
    @Nullable
    public final String tenantId;

    public SignInFailure(Status status, @Nullable OAuthCredential2 credential, @Nullable String email, @Nullable String tenantId) {
        this.status = status;
        this.credential = credential;
        this.email = email;
        this.tenantId = tenantId;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    @Nullable
    public final AuthCredential getCredential() {
        // Returns the OAuthCredential2 under its AuthCredential type, or null if none was given.
        return credential;
    }

    @Override
    @Nullable
    public final String getPendingToken() {
        // Returns the email field; getSecret below returns the tenant id, so callers of these two
        // getters receive those values.
        return email;
    }

    @Override
    @Nullable
    public final String getSecret() {
        return tenantId;
    }
}
