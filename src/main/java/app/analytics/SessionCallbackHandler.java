/*
 * Turns cast session callbacks into analytics events on one shared ApplicationAnalytics, working
 * only through its static helpers. Every callback first casts the session to CastSession and
 * records it with setCastSession. Five callbacks then prepare an analytics session, have the event
 * builder make a message from it and emit that to the event sink under a fixed numeric code. Two
 * of those also save the session and schedule a timeout, and the suspend callback saves it and
 * removes the timeout instead. Three callbacks that receive an int only pass it to
 * logSessionEnded, and onSessionEnded records the cast session and nothing more.
 */
package app.analytics;

import app.cast.BaseCastSession;
import app.cast.CastSession;
import app.cast.SessionListener;
import app.connection.Preconditions;

public final class SessionCallbackHandler implements SessionListener {
    /**
     * Passed as the first argument to every ApplicationAnalytics helper, so all callbacks read and
     * change the same analytics state.
     */
    public final ApplicationAnalytics sessionManager;

    public SessionCallbackHandler(ApplicationAnalytics sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override // app.cast.SessionListener
    public void onSessionResumed(BaseCastSession baseCastSession) {
        // The cast throws ClassCastException for any other BaseCastSession subtype, and every
        // callback depends on the same cast.
        CastSession castSession = (CastSession) baseCastSession;
        ApplicationAnalytics.getLogger().debug("onSessionStarting", new Object[0]);
        ApplicationAnalytics.setCastSession(this.sessionManager, castSession);
        // An existing analytics session only triggers a warning; it is then replaced, not reused.
        if (ApplicationAnalytics.getAnalyticsSession(this.sessionManager) != null) {
            ApplicationAnalytics.getLogger().warn("Start a session while there's already an active session. Create a new one.", new Object[0]);
        }
        // The reset comes before the build, so the emitted event is built from the new session and
        // not from the one the warning refers to.
        ApplicationAnalytics.resetAnalyticsSession(this.sessionManager);
        ApplicationAnalytics applicationAnalytics = this.sessionManager;
        CastMessage event = ApplicationAnalytics.getEventBuilder(applicationAnalytics).buildMessage(ApplicationAnalytics.getAnalyticsSession(applicationAnalytics));
        // Each emitting callback uses its own code: 221 here, 222, 226, 227 and 225 in the others.
        ApplicationAnalytics.getEventSink(this.sessionManager).emit(event, 221);
    }

    @Override // app.cast.SessionListener
    public void onSessionMessage(BaseCastSession baseCastSession, String str) {
        CastSession castSession = (CastSession) baseCastSession;
        ApplicationAnalytics.getLogger().debug("onSessionStarted with sessionId = %s", str);
        ApplicationAnalytics.setCastSession(this.sessionManager, castSession);
        // The sessionId assignment that follows uses the session with no null check, so it relies
        // on this call leaving one in place.
        ApplicationAnalytics.ensureAnalyticsSession(this.sessionManager);
        ApplicationAnalytics applicationAnalytics = this.sessionManager;
        // The id is stored before the status message is built, so the message comes from a session
        // that already carries it.
        ApplicationAnalytics.getAnalyticsSession(applicationAnalytics).sessionId = str;
        CastMessage event = ApplicationAnalytics.getEventBuilder(applicationAnalytics).buildStatusMessage(ApplicationAnalytics.getAnalyticsSession(applicationAnalytics));
        ApplicationAnalytics.getEventSink(this.sessionManager).emit(event, 222);
        // Saving and then scheduling the timeout happen after the emit; onSessionAvailable ends
        // with the same pair.
        ApplicationAnalytics.saveAnalyticsSession(this.sessionManager);
        ApplicationAnalytics.scheduleTimeout(this.sessionManager);
    }

    @Override // app.cast.SessionListener
    public void onSessionResumeFailed(BaseCastSession baseCastSession, String str) {
        CastSession castSession = (CastSession) baseCastSession;
        ApplicationAnalytics.getLogger().debug("onSessionResuming with sessionId = %s", str);
        ApplicationAnalytics.setCastSession(this.sessionManager, castSession);
        ApplicationAnalytics applicationAnalytics = this.sessionManager;
        // Here the session comes from restoreOrCreateSession, given the stored preferences and the
        // callback's id, instead of ensureAnalyticsSession, and it is null-checked before the
        // builder uses it.
        ApplicationAnalytics.restoreOrCreateSession(applicationAnalytics, ApplicationAnalytics.getPreferences(applicationAnalytics), str);
        Preconditions.checkNotNull(ApplicationAnalytics.getAnalyticsSession(this.sessionManager));
        ApplicationAnalytics applicationAnalytics2 = this.sessionManager;
        CastMessage event = ApplicationAnalytics.getEventBuilder(applicationAnalytics2).buildErrorMessage(ApplicationAnalytics.getAnalyticsSession(applicationAnalytics2));
        // This callback emits under 226 but neither saves the session nor touches the timeout.
        ApplicationAnalytics.getEventSink(this.sessionManager).emit(event, 226);
    }

    @Override // app.cast.SessionListener
    public void onSessionAvailable(BaseCastSession baseCastSession, boolean z) {
        CastSession castSession = (CastSession) baseCastSession;
        ApplicationAnalytics.getLogger().debug("onSessionResumed with wasSuspended = %b", Boolean.valueOf(z));
        ApplicationAnalytics.setCastSession(this.sessionManager, castSession);
        ApplicationAnalytics.ensureAnalyticsSession(this.sessionManager);
        Preconditions.checkNotNull(ApplicationAnalytics.getAnalyticsSession(this.sessionManager));
        ApplicationAnalytics applicationAnalytics = this.sessionManager;
        // The flag that was logged above is passed to the two-argument buildMessage, so the same
        // builder method as the 221 event is used with an extra boolean.
        CastMessage event = ApplicationAnalytics.getEventBuilder(applicationAnalytics).buildMessage(ApplicationAnalytics.getAnalyticsSession(applicationAnalytics), z);
        ApplicationAnalytics.getEventSink(this.sessionManager).emit(event, 227);
        ApplicationAnalytics.saveAnalyticsSession(this.sessionManager);
        ApplicationAnalytics.scheduleTimeout(this.sessionManager);
    }

    @Override // app.cast.SessionListener
    public void onSessionStatus(BaseCastSession baseCastSession, int i) {
        CastSession castSession = (CastSession) baseCastSession;
        ApplicationAnalytics.setCastSession(this.sessionManager, castSession);
        // No analytics event is built here; the int goes straight to logSessionEnded, just as in
        // onSessionStartFailed and onSessionStarting.
        ApplicationAnalytics.logSessionEnded(this.sessionManager, i);
    }

    @Override // app.cast.SessionListener
    public void onSessionSuspended(BaseCastSession baseCastSession, int i) {
        CastSession castSession = (CastSession) baseCastSession;
        ApplicationAnalytics.getLogger().debug("onSessionSuspended with reason = %d", Integer.valueOf(i));
        ApplicationAnalytics.setCastSession(this.sessionManager, castSession);
        ApplicationAnalytics.ensureAnalyticsSession(this.sessionManager);
        Preconditions.checkNotNull(ApplicationAnalytics.getAnalyticsSession(this.sessionManager));
        ApplicationAnalytics applicationAnalytics = this.sessionManager;
        // The reason code that was logged above also goes into buildResultMessage, so it reaches
        // the 225 event.
        CastMessage event = ApplicationAnalytics.getEventBuilder(applicationAnalytics).buildResultMessage(ApplicationAnalytics.getAnalyticsSession(applicationAnalytics), i);
        ApplicationAnalytics.getEventSink(this.sessionManager).emit(event, 225);
        ApplicationAnalytics.saveAnalyticsSession(this.sessionManager);
        // The timeout is removed after the session is saved; the 222 and 227 callbacks schedule
        // one instead.
        ApplicationAnalytics.removeTimeout(this.sessionManager);
    }

    @Override // app.cast.SessionListener
    public void onSessionEnded(BaseCastSession baseCastSession) {
        // Only the cast session is recorded; no event is emitted and the timeout is left as it is.
        ApplicationAnalytics.setCastSession(this.sessionManager, (CastSession) baseCastSession);
    }

    @Override // app.cast.SessionListener
    public void onSessionStartFailed(BaseCastSession baseCastSession, int i) {
        CastSession castSession = (CastSession) baseCastSession;
        ApplicationAnalytics.setCastSession(this.sessionManager, castSession);
        // Same handling as onSessionStatus: the int goes straight to logSessionEnded with no event
        // built.
        ApplicationAnalytics.logSessionEnded(this.sessionManager, i);
    }

    @Override // app.cast.SessionListener
    public void onSessionStarting(BaseCastSession baseCastSession, int i) {
        CastSession castSession = (CastSession) baseCastSession;
        ApplicationAnalytics.setCastSession(this.sessionManager, castSession);
        // Same handling as onSessionStatus: the int is passed unchanged to logSessionEnded.
        ApplicationAnalytics.logSessionEnded(this.sessionManager, i);
    }
}
