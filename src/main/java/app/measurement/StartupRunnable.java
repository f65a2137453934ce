package app.measurement;

/**
 * Runs the scheduler's pending task, but never on the main thread.
 */
public final class StartupRunnable implements Runnable {
    public final DelayedTaskScheduler scheduler;
    public final ServiceProvider serviceProvider;

    public StartupRunnable(DelayedTaskScheduler delayedTaskScheduler, ServiceProvider serviceProvider) {
        this.scheduler = delayedTaskScheduler;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final void run() {
        boolean pending;
        DelayedTaskScheduler delayedTaskScheduler = this.scheduler;
        ServiceProvider serviceProvider = this.serviceProvider;
        // Called before the thread check, so it also runs on the pass that only reposts.
        serviceProvider.ensureInitialized();
        // On the main thread the work is handed off instead of run here.
        if (MainThreadChecker.isMainThread()) {
            serviceProvider.getScheduler().post(this);
            return;
        }
        // Read before the scheduled time is reset to 0 below, since the reset may change what
        // isScheduled reports.
        pending = delayedTaskScheduler.isScheduled();
        DelayedTaskScheduler.resetScheduledAt(delayedTaskScheduler, 0L);
        if (pending) {
            delayedTaskScheduler.runTask();
        }
    }
}
