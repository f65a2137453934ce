/*
 * Delayed task for a SessionController. When DelayedTaskScheduler runs it, it reports the current
 * session and then resets the app's session timer.
 */
package app.measurement;

import androidx.annotation.WorkerThread;

public final class ForegroundTask extends DelayedTaskScheduler {
    public final SessionController owner;

    public ForegroundTask(SessionController sessionController, ServiceProvider serviceProvider) {
        super(serviceProvider);
        this.owner = sessionController;
    }

    @Override
    @WorkerThread
    public final void runTask() {
        SessionController controller = this.owner;
        controller.tracker.checkWorkerThread();
        // The report comes before the reset. Each call reads elapsedRealtime on its own, so the
        // two times can differ slightly.
        controller.report(false, false, ((MeasurementServiceBase) controller.tracker).app.getSettings().elapsedRealtime());
        ((MeasurementServiceBase) controller.tracker).app.getSessionTimer().reset(((MeasurementServiceBase) controller.tracker).app.getSettings().elapsedRealtime());
    }
}
