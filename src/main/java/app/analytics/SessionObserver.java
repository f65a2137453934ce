package app.analytics;

/**
 * Told when a cast session's state changes.
 */
public interface SessionObserver {
    void onSessionStateChanged();
}
