/*
 * Tracks activity resume and pause on the worker thread, using a session timer, an inactivity
 * timer and a resume checker that each get this tracker at construction. Resume may consult the
 * session timer, cancels the inactivity timer and runs the resume check when collection is
 * enabled. Pause schedules the inactivity timer and may start the session timer. Both paths first
 * create the shared main-looper handler if it does not exist yet.
 */
package app.measurement;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.WorkerThread;

 public final class ActivityTracker extends InitializableComponent {
    public final ResumeChecker resumeCheck;
    public final SessionController sessionTimer;
    public final BackgroundTimer inactivityTimer;
    public Handler handler;

    public ActivityTracker(AppConfig app) {
        super(app);
        this.resumeCheck = new ResumeChecker(this);
        this.sessionTimer = new SessionController(this);
        this.inactivityTimer = new BackgroundTimer(this);
    }

    public static Handler getHandler(ActivityTracker timer) {
        return timer.handler;
    }

    @WorkerThread
    public final void ensureHandler() {
        this.checkWorkerThread();
        // The handler is made once, on first use, and reused by later resume and pause calls.
        if (this.handler == null) {
            this.handler = new app.analytics.frontend.MainHandler(Looper.getMainLooper());
        }
    }

    public static void runEnsureHandler(ActivityTracker timer) {
        timer.ensureHandler();
    }

    @Override
    public final boolean isAlreadyConfigured() {
        return false;
    }

    public static void onActivityResumed(ActivityTracker tracker, long startTime) {
        tracker.checkWorkerThread();
        tracker.ensureHandler();
        tracker.app.getLogger().getVerboseLogger().log("Activity resumed, time", Long.valueOf(startTime));
        // The session timer is consulted if either the config or the client key's session flag
        // marks a session active; its result is not used here.
        if ((tracker.app.getConfig().isSessionActive()) || tracker.app.getClientKey().sessionFlag.getValue())
        {
            tracker.sessionTimer.isExpired(startTime);
        }
        // Cancelling on resume stops the timer scheduled by an earlier pause from firing.
        tracker.inactivityTimer.cancel();
        ResumeChecker res = tracker.resumeCheck;
        res.tracker.checkWorkerThread();
        if (!res.tracker.app.isCollectionEnabled()) {
            return;
        }
        // The check uses the current time from settings, not the passed start time.
        res.checkResume(res.tracker.app.getSettings().currentTimeMillis(), false);
    }

    public static void onActivityPaused(ActivityTracker tracker, long startTime) {
        tracker.checkWorkerThread();
        tracker.ensureHandler();
        tracker.app.getLogger().getVerboseLogger().log("Activity paused, time", Long.valueOf(startTime));
        tracker.inactivityTimer.schedule(startTime);

        // Unlike resume, pause looks only at the config, not at the client key flag.
        if (tracker.app.getConfig().isSessionActive()) {
            tracker.sessionTimer.start(startTime);
        }
    }
}
