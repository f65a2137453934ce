package auth.internal;

import androidx.annotation.Nullable;

/**
 * Sign-in with an email and password, optionally within a tenant.
 */
public final class OneWayRequest {
    public final String email;
    public final String password;
    @Nullable
    public final String tenantId;

    public OneWayRequest(String email, String password, @Nullable String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }
}
