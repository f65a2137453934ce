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
    public final void run() {
        SessionController controller = this.owner;
        controller.tracker.checkOnWorkerThread();
        controller.report(false, false, ((AppMeasurementLocalService) controller.tracker).app.getClock().elapsedRealtime());
        ((AppMeasurementLocalService) controller.tracker).app.getSessionTimer().reset(((AppMeasurementLocalService) controller.tracker).app.getClock().elapsedRealtime());
    }
}
