package app.measurement;

import android.os.Bundle;

/**
 * Measures how long the app is in the foreground and logs it as engagement, when the app pauses,
 * and every hour while it stays in the foreground.
 */
public final class SessionController {
    static final long REPORT_INTERVAL_MILLIS = 3600000L;
    static final long MIN_ENGAGEMENT_MILLIS = 1000L;

    public final ActivityTracker tracker;
    private final ForegroundTask hourlyReport;
    private long engagementStart;
    private long lastReport;

    public SessionController(ActivityTracker tracker) {
        this.tracker = tracker;
        this.hourlyReport = new ForegroundTask(this, tracker.app);
        long now = tracker.app.getSettings().elapsedRealtime();
        this.engagementStart = now;
        this.lastReport = now;
    }

    /** On resume: engagement starts again; false, as resuming ends no engagement. */
    public final boolean isExpired(long elapsedRealtime) {
        tracker.checkWorkerThread();
        hourlyReport.cancel();
        engagementStart = elapsedRealtime;
        lastReport = elapsedRealtime;
        return false;
    }

    /** On pause: the hourly report stops. */
    public final void start(long elapsedRealtime) {
        tracker.checkWorkerThread();
        hourlyReport.cancel();
    }

    public final void markBackground(long elapsedRealtime) {
        hourlyReport.cancel();
    }

    /** Restarts the hourly report from now. */
    public final void reset(long elapsedRealtime) {
        hourlyReport.cancel();
        hourlyReport.scheduleDelayed(REPORT_INTERVAL_MILLIS);
        lastReport = elapsedRealtime;
    }

    /** Logs the engagement since the last report when it is long enough, or when forced. */
    public final boolean report(boolean force, boolean endOfSession, long elapsedRealtime) {
        tracker.checkWorkerThread();
        long engaged = elapsedRealtime - engagementStart;
        if (!force && engaged < MIN_ENGAGEMENT_MILLIS) {
            tracker.app.getLogger().getVerboseLogger().log("Screen exposed for less than 1000 ms. Event not sent. time", engaged);
            return false;
        }
        Bundle params = new Bundle();
        params.putLong("_et", engaged);
        if (endOfSession) {
            params.putLong("_fr", 1L);
        }
        tracker.app.getMeasurement().logEvent("auto", "_e", params);
        engagementStart = elapsedRealtime;
        lastReport = elapsedRealtime;
        hourlyReport.cancel();
        hourlyReport.scheduleDelayed(REPORT_INTERVAL_MILLIS);
        return true;
    }

    /** Logs the engagement of a session that ends. */
    public final void endSessionAt(long elapsedRealtime) {
        report(true, true, elapsedRealtime);
    }
}
