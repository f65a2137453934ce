package app.executor;

public final class PriorityRunnable implements Runnable
{
    public final Runnable runnable;
    private final int priority;

    public PriorityRunnable(Runnable runnable, int priority) {
        super();
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        // Sets the running thread to the requested priority; the change outlasts this run.
        android.os.Process.setThreadPriority(this.priority);
        this.runnable.run();
    }
}
