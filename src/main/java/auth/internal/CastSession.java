package auth.internal;

import androidx.annotation.Nullable;

/**
 * A second-factor sign-in in progress: the pending credential, the session, the phone it went to
 * and the factor used.
 */
public final class CastSession {
    @Nullable public final String pendingCredential;
    @Nullable public final String sessionInfo;
    @Nullable public final String phoneNumber;
    @Nullable public final MfaFactorData factor;

    public CastSession(@Nullable String pendingCredential, @Nullable String sessionInfo, @Nullable String phoneNumber, @Nullable MfaFactorData factor) {
        this.pendingCredential = pendingCredential;
        this.sessionInfo = sessionInfo;
        this.phoneNumber = phoneNumber;
        this.factor = factor;
    }
}
