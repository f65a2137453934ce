/*
 * Keeps token refresh work running only while the app is in the background and at least one user
 * is active. It registers a foreground listener that flips inForeground, and onTokenResponse sets
 * the worker's expiry time. The two volatile fields feed shouldRun, which guards every schedule
 * call.
 */
package app.auth;

import android.app.Application;
import android.content.Context;

import api.connection.ForegroundDetector;
import auth.internal.TokenResponse;
import key.UserKey;

public final class TokenRefreshScheduler {
    public final Worker worker;
    public volatile boolean inForeground = false;
    public volatile int activeCount = 0;

    public TokenRefreshScheduler(UserKey userKey) {
        Context context = userKey.getContext();
        Worker worker = new Worker(userKey);
        this.worker = worker;
        ForegroundDetector.register((Application) context.getApplicationContext());
        ForegroundDetector.getInstance().addListener(new SchedulerForegroundListener(this));
    }

    /**
     * True only when not in the foreground and activeCount is positive; for example, background
     * with count 2 gives true, foreground with any count gives false.
     */
    public final boolean shouldRun() {
        boolean fg;
        int count;
        fg = this.inForeground;
        if (!fg) {
            count = this.activeCount;
            if (count > 0) {
                return true;
            }
        }
        return false;
    }

    public final void start() {
        this.worker.cancel();
    }

    public final void updateActiveCount(int count) {
        int current;
        current = this.activeCount;
        // Going from 0 to a positive count stores the count first so shouldRun sees it, then
        // schedules if in the background; going from nonzero to 0 cancels; changes between two
        // nonzero counts only store the new value.
        if (count > 0 && current == 0) {
            this.activeCount = count;
            if (shouldRun()) {
                this.worker.schedule();
            }
        } else if (count == 0 && current != 0) {
            this.worker.cancel();
        }
        this.activeCount = count;
        return;
    }

    public final void onTokenResponse(TokenResponse response) {
        long expiresIn;
        long startTime;
        if (response == null) {
            return;
        }
        expiresIn = response.getExpiresIn();
        // A missing or nonpositive expiry falls back to 3600, which is scaled by 1000; with
        // issuedAt 1000 the expiry becomes 3,601,000.
        if (expiresIn <= 0) {
            expiresIn = 3600;
        }
        startTime = response.getIssuedAt();
        long nextRunMs = (expiresIn * 1000) + startTime;
        Worker worker = this.worker;
        worker.expirationMillis = nextRunMs;
        // Resetting backoffMillis to -1 on a fresh token discards any earlier backoff state.
        worker.backoffMillis = -1;
        if (shouldRun()) {
            this.worker.schedule();
        }
        return;
    }

    public static void setInForeground(TokenRefreshScheduler scheduler, boolean foreground) {
        scheduler.inForeground = foreground;
        return;
    }

    public static boolean canRun(TokenRefreshScheduler scheduler) {
        return scheduler.shouldRun();
    }

    public static Worker getWorker(TokenRefreshScheduler scheduler) {
        return scheduler.worker;
    }
}
