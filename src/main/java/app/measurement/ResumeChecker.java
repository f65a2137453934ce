/*
 * Logs an "_s" event through the app's measurement when the app resumes after the session timeout,
 * on first use, or when forced.
 */
package app.measurement;

import android.os.Bundle;

/** Starts a new session when the app comes back after the session timeout. */
public final class ResumeChecker {
    public final ActivityTracker tracker;
    private long lastActivity;

    public ResumeChecker(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    public final void checkResume(long now, boolean force) {
        tracker.checkWorkerThread();
        long timeout = tracker.app.getClientKey().sessionTimeout.getValue();
        // For example, with last activity at 1,000 ms, now at 1,801,000 and a timeout of
        // 1,800,000, the gap equals the timeout. So an event is logged with _sid 1801, which is
        // now in seconds.
        if (force || lastActivity == 0L || now - lastActivity >= timeout) {
            Bundle params = new Bundle();
            params.putLong("_sid", now / 1000L);
            tracker.app.getMeasurement().logEvent("auto", "_s", now, params);
        }
        // This is updated on every call, even when no session starts, so each call restarts the
        // timeout.
        lastActivity = now;
    }
}
