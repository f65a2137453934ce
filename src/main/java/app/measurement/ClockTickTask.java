/*
 * Runnable that replays a captured timestamp into ActivityTracker.onActivityPaused wherever it is
 * posted.
 */
package app.measurement;

public final class ClockTickTask implements Runnable {

    public final ActivityTracker tracker;

    public final long time;

    public ClockTickTask(ActivityTracker activityTracker, long time) {
        this.tracker = activityTracker;
        this.time = time;
    }

    @Override
    public final void run() {
        ActivityTracker.onActivityPaused(this.tracker, this.time);
    }
}
