package auth.internal;

import androidx.annotation.Nullable;

/**
 * A sign-in session id with the provider request it belongs to.
 */
public final class SessionResult {
    @Nullable public final String sessionId;
    @Nullable public final ProviderTokens request;

    public SessionResult(@Nullable String sessionId, @Nullable ProviderTokens request) {
        this.sessionId = sessionId;
        this.request = request;
    }
}
