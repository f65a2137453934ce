package app.cast;

import android.os.IInterface;

import app.dynamic.IObjectWrapper;

/**
 * Declaration of the companion interface for a cast session manager listener.
 */
public interface SessionManagerListener extends IInterface {

    /**
     * Gets a wrapper around this listener.
     *
     * @return A wrapper around the listener.
     */
    IObjectWrapper getWrapper();

    /**
     * Notifies the listener that a session is starting.
     *
     * @param session A wrapper around the session.
     * @param state The state value.
     */
    void onSessionStarting(IObjectWrapper session, int state);

    /**
     * Notifies the listener that a session has started.
     *
     * @param session A wrapper around the session.
     * @param routeId The identifier associated with the session.
     */
    void onSessionStarted(IObjectWrapper session, String routeId);

    /**
     * Notifies the listener that a session is ending.
     *
     * @param session A wrapper around the session.
     */
    void onSessionEnding(IObjectWrapper session);

    /**
     * Notifies the listener that a session has ended.
     *
     * @param session A wrapper around the session.
     * @param result The result value.
     */
    void onSessionEnded(IObjectWrapper session, int result);

    /**
     * Notifies the listener that a session is resuming.
     *
     * @param session A wrapper around the session.
     * @param routeId The identifier associated with the session.
     */
    void onSessionResuming(IObjectWrapper session, String routeId);

    /**
     * Notifies the listener that a session has resumed.
     *
     * @param session A wrapper around the session.
     * @param wasSuspended The flag sent with the notification.
     */
    void onSessionResumed(IObjectWrapper session, boolean wasSuspended);

    /**
     * Notifies the listener that a session failed to resume.
     *
     * @param session A wrapper around the session.
     * @param result The result value.
     */
    void onSessionResumeFailed(IObjectWrapper session, int result);

    /**
     * Notifies the listener that a session was suspended.
     *
     * @param session A wrapper around the session.
     * @param reason The reason value.
     */
    void onSessionSuspended(IObjectWrapper session, int reason);

    /**
     * Notifies the listener that a session is starting.
     *
     * @param session A wrapper around the session.
     */
    void onSessionStartingWrapper(IObjectWrapper session);
}
