package app.auth;

import androidx.annotation.Nullable;

/**
 * Holder returned by SessionStore.popEvent. The app name may be null here as well as the tenant
 * id.
 */
public final class SignInEvent {
    public final String sessionId;
    public final String operation;
    public final String providerId;
    public final String appName;
    public final @Nullable String tenantId;

    /**
     * The fourth argument is the tenant id and the fifth the app name, which is not the order the
     * fields are declared in.
     */
    public SignInEvent(String str, String str2, String str3, @Nullable String str4, String str5) {
        this.sessionId = str;
        this.operation = str2;
        this.providerId = str3;
        this.tenantId = str4;
        this.appName = str5;
    }

    /**
     * The Firebase App name stored with this event.
     */
    public final String getAppName() {
        return this.appName;
    }

    /**
     * The operation stored with this event.
     */
    public final String getOperation() {
        return this.operation;
    }

    /**
     * The providerId
     */
    public final String getProviderId() {
        return this.providerId;
    }

    /**
     * The sessionId for this event
     */
    public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * The tenantId, or null if none was stored.
     */
    public final @Nullable String getTenantId() {
        return this.tenantId;
    }
}
