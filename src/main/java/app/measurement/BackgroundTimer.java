/*
 * Arms and disarms the delayed background transition for an ActivityTracker. Schedule posts a
 * BackgroundTimeoutTask on the tracker's handler, and cancel removes it and clears the
 * inBackground flag.
 */
package app.measurement;

import androidx.annotation.WorkerThread;

public final class BackgroundTimer {
    /**
     * Holds the task from the latest schedule call so cancel can remove it from the handler.
     * Cancel does not clear it.
     */
    public BackgroundTimeoutTask pendingTask;
    public final ActivityTracker owner;

    public BackgroundTimer(ActivityTracker activityTracker) {
        this.owner = activityTracker;
    }

    @WorkerThread
    public final void cancel() {
        this.owner.checkWorkerThread();
        if (this.pendingTask != null) {
            ActivityTracker.getHandler(this.owner).removeCallbacks(this.pendingTask);
        }
        ((MeasurementServiceBase) this.owner).app.getClientKey().inBackground.setValue(false);
    }

    // The app counts as backgrounded only after a two second delay
    @WorkerThread
    public final void schedule(long sessionTime) {
        // The event time is wall-clock millis read now. The sessionTime argument is passed on
        // unchanged for the later session report.
        this.pendingTask = new BackgroundTimeoutTask(this, ((MeasurementServiceBase) this.owner).app.getSettings().currentTimeMillis(), sessionTime);
        ActivityTracker.getHandler(this.owner).postDelayed(this.pendingTask, 2000L);
    }
}
