package app.analytics;

/**
 * Settings a cast session reads when it connects.
 */
public final class SessionConfig {
    public final boolean alwaysFollowSession;

    public SessionConfig(boolean alwaysFollowSession) {
        this.alwaysFollowSession = alwaysFollowSession;
    }

    /** Whether the session follows the receiver when another sender takes it over. */
    public boolean isAlwaysFollowSessionEnabled() {
        return this.alwaysFollowSession;
    }
}
