/*
 * Second stage of the delayed background transition. BackgroundTimeoutTask posts it to the
 * scheduler, and it works with the event and session times captured when the timer was scheduled.
 */
package app.measurement;

import android.os.Bundle;

public final class BackgroundTransitionTask implements Runnable {

    public final BackgroundTimeoutTask task;

    public BackgroundTransitionTask(BackgroundTimeoutTask backgroundTimeoutTask) {
        this.task = backgroundTimeoutTask;
    }

    // Marks the app as backgrounded, closes the session if needed and logs the "_ab" event
    @Override
    public final void run() {
        BackgroundTimeoutTask timeoutTask = this.task;
        BackgroundTimer timer = timeoutTask.owner;
        long eventTime = timeoutTask.eventTime;
        long sessionTime = timeoutTask.sessionTime;
        // Asserts the worker thread before the inBackground flag and the session timer are
        // changed.
        timer.owner.checkWorkerThread();
        ((MeasurementServiceBase) timer.owner).app.getLogger().getDebugLogger().log("Application going to the background");
        ((MeasurementServiceBase) timer.owner).app.getClientKey().inBackground.setValue(true);
        // Empty bundle, so the _ab event carries no parameters.
        Bundle bundle = new Bundle();
        // If sessions are not persistent, the session timer first marks the background moment at
        // sessionTime and then reports with both flags false. This happens before the event is
        // logged.
        if (!((MeasurementServiceBase) timer.owner).app.getConfig().isSessionPersistent()) {
            timer.owner.sessionTimer.markBackground(sessionTime);
            timer.owner.sessionTimer.report(false, false, sessionTime);
        }
        ((MeasurementServiceBase) timer.owner).app.getMeasurement().logEvent("auto", "_ab", eventTime, bundle);
    }
}
