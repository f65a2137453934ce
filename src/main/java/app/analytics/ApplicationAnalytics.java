/*
 * Keeps one analytics session for the current cast session on the main thread and sends its events
 * through the event sink. restoreOrCreateSession picks the in-memory session if its application
 * and receiver session IDs match, then tries one restored from SharedPreferences, and otherwise
 * creates a fresh one. Once startTimeout is called, timeoutRunnable emits a message every five
 * minutes until cancelTimeout removes it. logSessionEnded emits an end event, stops the timer and
 * drops the session unless keepSessionOnEnd is set. The static helpers take the instance as an
 * argument so other classes can read and change this shared state.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;

import app.cast.BaseCastSession;
import app.cast.CastContext;
import app.cast.CastSession;
import app.connection.Preconditions;
import cast.media.CastLogger;

@MainThread
public final class ApplicationAnalytics {

    public static final CastLogger logger = new CastLogger("ApplicationAnalytics");
    /**
     * 300_000 ms is five minutes between two runs of timeoutRunnable.
     */
    private static final long SESSION_REFRESH_PERIOD_MILLIS = 300_000L;

    public final AudioFocusCallbackAdapter listener;
    public final SharedPreferences preferences;
    public final EventSink eventSink;
    public final CastAnalyticsHelper eventBuilder;
    public final Runnable timeoutRunnable;
    public final Handler handler;
    @Nullable
    public CastSession castSession;
    @Nullable
    public AnalyticsSession analyticsSession;
    /**
     * When true, logSessionEnded leaves analyticsSession in place instead of clearing it.
     */
    public boolean keepSessionOnEnd;
    /**
     * Passed to every session this class creates and copied into the current session by
     * updateAppVisibility.
     */
    public boolean isBackground;

    public ApplicationAnalytics(

        SharedPreferences preferences,
        EventSink eventSink,
        Bundle deviceInfo,
        String deviceCategory
    ) {
        this.listener = new AudioFocusCallbackAdapter(this);
        this.preferences = preferences;
        this.eventSink = eventSink;
        this.eventBuilder = new CastAnalyticsHelper(deviceInfo, deviceCategory);
        // Emits the current session's message with code 223 if a session exists, then reposts
        // itself through startTimeout, so one start keeps it repeating every five minutes.
        this.timeoutRunnable = () -> {
            AnalyticsSession session = this.analyticsSession;
            if (session != null) {
                CastMessage message = this.eventBuilder.buildMessage(session);
                this.eventSink.emit(
                    message,
                    223
                );
            }
            startTimeout();
        };
        this.analyticsSession = null;
        this.keepSessionOnEnd = false;
        this.isBackground = false;
        // The handler is bound to the main looper, so the timer runs on the main thread.
        this.handler = new app.binder.LooperHandler(Looper.getMainLooper());
    }

    public static void setCastSession(ApplicationAnalytics analytics, CastSession castSession) {
        analytics.castSession = castSession;
    }

    public static SharedPreferences getPreferences(ApplicationAnalytics analytics) {
        return analytics.preferences;
    }

    public static EventSink getEventSink(ApplicationAnalytics analytics) {
        return analytics.eventSink;
    }

    public static AnalyticsSession getAnalyticsSession(ApplicationAnalytics analytics) {
        return analytics.analyticsSession;
    }

    public static CastLogger getLogger() {
        return logger;
    }

    public static CastAnalyticsHelper getEventBuilder(ApplicationAnalytics analytics) {
        return analytics.eventBuilder;
    }

    /**
     * The passed session is not compared; whatever session is current is cleared.
     */
    public static void clearAnalyticsSession(ApplicationAnalytics analytics, AnalyticsSession session) {
        analytics.analyticsSession = null;
    }

    public static void setKeepSessionOnEnd(ApplicationAnalytics analytics, boolean keepSessionOnEnd) {
        analytics.keepSessionOnEnd = keepSessionOnEnd;
    }

    public static void removeTimeout(ApplicationAnalytics analytics) {
        analytics.cancelTimeout();
    }

    public static void ensureAnalyticsSession(ApplicationAnalytics analytics) {
        analytics.refreshAnalyticsSession();
    }

    /**
     * Refreshes first so a session with a matching application ID exists before the end event
     * (code 228) is built, then stops the periodic timer.
     */
    public static void logSessionEnded(ApplicationAnalytics analytics, int errorCode) {
        logger.debug("log session ended with error = %d", errorCode);
        analytics.refreshAnalyticsSession();
        CastMessage message = analytics.eventBuilder.buildErrorMessage(analytics.analyticsSession, errorCode);
        analytics.eventSink.emit(message, 228);
        analytics.cancelTimeout();
        if (!analytics.keepSessionOnEnd) {
            analytics.analyticsSession = null;
        }
    }

    public static void resetAnalyticsSession(ApplicationAnalytics analytics) {
        analytics.createNewSession();
    }

    /**
     * Tries in order the in-memory session, then the one saved in preferences, then a new one;
     * each candidate must match both the current application ID and sessionId.
     */
    public static void restoreOrCreateSession(
        ApplicationAnalytics analytics,
        SharedPreferences preferences,
        String sessionId
    ) {
        if (analytics.isSessionIdMatching(sessionId)) {
            logger.debug("Use the existing ApplicationAnalyticsSession if it is available and valid.");
            Preconditions.checkNotNull(analytics.analyticsSession);
            return;
        }
        analytics.analyticsSession = AnalyticsSession.restoreFrom(preferences);
        if (analytics.isSessionIdMatching(sessionId)) {
            logger.debug("Use the restored ApplicationAnalyticsSession if it is valid.");
            Preconditions.checkNotNull(analytics.analyticsSession);
            // Moves the shared session counter past the restored session, e.g. a restored index of
            // 4 sets nextSessionIndex to 5.
            AnalyticsSession.nextSessionIndex = analytics.analyticsSession.sessionIndex + 1L;
            return;
        }
        logger.debug("The restored ApplicationAnalyticsSession is not valid, create a new one.");
        // The new session takes the current application ID and the given receiver session ID, so a
        // later call with the same sessionId reuses it.
        AnalyticsSession session = AnalyticsSession.create(analytics.isBackground);
        analytics.analyticsSession = session;
        session.applicationId = getApplicationId();
        analytics.analyticsSession.receiverSessionId = sessionId;
    }

    public static void saveAnalyticsSession(ApplicationAnalytics analytics) {
        // analyticsSession must be non-null here, or this call throws a NullPointerException.
        analytics.analyticsSession.saveTo(analytics.preferences);
    }

    /**
     * Updates both the flag used for future sessions and the current session, if any.
     */
    public static void updateAppVisibility(ApplicationAnalytics analytics, boolean isBackground) {
        logger.debug("update app visibility to %s", isBackground ? "background" : "foreground");
        analytics.isBackground = isBackground;
        AnalyticsSession session = analytics.analyticsSession;
        if (session != null) {
            session.isBackground = isBackground;
        }
    }

    public static void scheduleTimeout(ApplicationAnalytics analytics) {
        analytics.startTimeout();
    }

    public final AudioFocusCallbackAdapter getListener() {
        return this.listener;
    }

    /**
     * Copies the device ID, friendly name and model name into the current session; does nothing
     * when there is no session.
     */
    public final void updateDeviceInfo(CastDevice device) {
        AnalyticsSession session = this.analyticsSession;
        if (session == null) {
            return;
        }

        session.deviceId = device.getDeviceId();
        session.deviceName = device.getFriendlyName();
        session.deviceModel = device.getModelName();
    }

    /**
     * Ensures a session with the current application ID exists. A missing or mismatched session is
     * replaced by a new one. An existing one gets its device fields rewritten only when the cast
     * device's ID differs from the stored one.
     */
    public final void refreshAnalyticsSession() {
        if (!this.isApplicationIdMatching()) {
            // If the session is missing or its application ID does not match, start a new session.
            logger.warn("The analyticsSession should not be null for logging. Create a dummy one.");
            this.createNewSession();
        } else {
            CastSession castSession = this.castSession;
            CastDevice device = null;
            if (castSession != null) {
                device = castSession.getCastDevice();
            }

            if (device != null) {
                AnalyticsSession session2 = this.analyticsSession;
                if (!TextUtils.equals(session2.deviceId, device.getDeviceId())) {
                    // Update the device info.
                    this.updateDeviceInfo(device);
                }
            }

            // The ApplicationSession should not be null now.
            Preconditions.checkNotNull(this.analyticsSession);
        }
    }

    public final void cancelTimeout() {
        this.handler.removeCallbacks(this.timeoutRunnable);
    }

    /**
     * Always replaces the current session, filling in the application ID, the cast device's
     * details when there is one, and the session start type, which is 0 when castSession is null.
     */
    public final void createNewSession() {
        logger.debug("Create a new ApplicationAnalyticsSession based on CastSession");
        ApplicationAnalytics analytics = ApplicationAnalytics.this;
        AnalyticsSession session2 = AnalyticsSession.create(analytics.isBackground);
        analytics.analyticsSession = session2;
        session2.applicationId = getApplicationId();
        CastSession castSession = this.castSession;
        CastDevice device = null;
        if (castSession != null) {
            device = castSession.getCastDevice();
        }

        if (device != null) {
            this.updateDeviceInfo(device);
        }

        AnalyticsSession session3 = this.analyticsSession;
        Preconditions.checkNotNull(session3);
        BaseCastSession castSession2 = this.castSession;
        int sessionType = 0;
        if (castSession2 != null) {
            sessionType = castSession2.getSessionStartType();
        }

        session3.sessionType = sessionType;
        Preconditions.checkNotNull(this.analyticsSession);
    }

    /**
     * Posts the runnable once; the five-minute repetition comes from the runnable posting itself
     * again.
     */
    public final void startTimeout() {
        Preconditions
            .checkNotNull(this.handler)
            .postDelayed(
                Preconditions.checkNotNull(this.timeoutRunnable),
                SESSION_REFRESH_PERIOD_MILLIS
            );
    }

    /**
     * Returns true only when the application ID matches and sessionId and the stored receiver
     * session ID are both non-null and equal; a null sessionId always gives false.
     */
    public final boolean isSessionIdMatching(String sessionId) {
        if (!this.isApplicationIdMatching()) {
            return false;
        }
        Preconditions.checkNotNull(this.analyticsSession);

        if (sessionId == null ||
            analyticsSession.receiverSessionId == null ||
            !TextUtils.equals(analyticsSession.receiverSessionId, sessionId)) {
            ApplicationAnalytics.logger.debug(
                "The analytics session doesn't match the receiver session ID %s.",
                sessionId
            );
            return false;
        }

        return true;
    }

    /**
     * Reads the receiver application ID from the options of the shared CastContext.
     */
    public static String getApplicationId() {
        return Preconditions
            .checkNotNull(CastContext.getSharedInstance())
            .getCastOptions()
            .getReceiverAppId();
    }

    /**
     * Returns false when there is no session, when either application ID is null, or when the two
     * differ.
     */
    public final boolean isApplicationIdMatching() {
        if (this.analyticsSession == null) {
            logger.debug(
                "The analytics session is null when matching with application ID."
            );
            return false;
        }

        String applicationId = getApplicationId();
        if (applicationId == null ||
            analyticsSession.applicationId == null ||
            !TextUtils.equals(analyticsSession.applicationId, applicationId)) {
            logger.debug(
                "The analytics session doesn't match the application ID %s",
                applicationId
            );
            return false;
        }

        Preconditions.checkNotNull(this.analyticsSession);
        return true;
    }

}
