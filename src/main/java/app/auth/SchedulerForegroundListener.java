/*
 * Adapts foreground changes into TokenRefreshScheduler calls, setting the foreground flag before
 * acting so that the scheduler's checks see the new state.
 */
package app.auth;

import api.connection.ForegroundDetector;

public final class SchedulerForegroundListener implements ForegroundDetector.ForegroundListener {
    public final TokenRefreshScheduler scheduler;

    public SchedulerForegroundListener(TokenRefreshScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        // Entering the foreground calls start(), which cancels the worker.
        if (isForeground) {
            TokenRefreshScheduler.setInForeground(this.scheduler, true);
            this.scheduler.start();
            return;
        }
        TokenRefreshScheduler.setInForeground(this.scheduler, false);
        // In the background the worker is scheduled only if there are active users (activeCount
        // above zero).
        boolean shouldRun = TokenRefreshScheduler.canRun(this.scheduler);
        if (shouldRun) {
            Worker worker = TokenRefreshScheduler.getWorker(this.scheduler);
            worker.schedule();
        }
    }
}
