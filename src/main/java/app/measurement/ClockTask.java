/*
 * Runnable that replays a captured timestamp into ActivityTracker.onActivityResumed wherever it is
 * posted.
 */
package app.measurement;

public final class ClockTask implements Runnable {

    public final ActivityTracker tracker;

    public final long time;

    public ClockTask(ActivityTracker activityTracker, long time) {
        this.tracker = activityTracker;
        this.time = time;
    }

    @Override
    public final void run() {
        ActivityTracker.onActivityResumed(this.tracker, this.time);
    }
}
