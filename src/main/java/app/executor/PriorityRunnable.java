package app.executor;

public final class PriorityRunnable implements Runnable
{
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable, int priority) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Resets the running thread to default priority; the change outlasts this run.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT /* 0 */);
        this.runnable.run();
    }
}
