/*
 * Delayed runnable that keeps the wall-clock event time and the session time from scheduling, and
 * on firing posts a BackgroundTransitionTask to the app scheduler.
 */
package app.measurement;

public final class BackgroundTimeoutTask implements Runnable {
    public final long eventTime;
    public final BackgroundTimer owner;
    public final long sessionTime;

    public BackgroundTimeoutTask(BackgroundTimer backgroundTimer, long eventTime, long sessionTime) {
        this.owner = backgroundTimer;
        this.eventTime = eventTime;
        this.sessionTime = sessionTime;
    }

    @Override
    public final void run() {
        ((MeasurementServiceBase) this.owner.owner).app.getScheduler().post(new BackgroundTransitionTask(this));
    }
}
