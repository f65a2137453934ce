package app.measurement;

/**
 * Runnable that sets up the clock with task and then starts it.
 */
public final class InitTask implements Runnable {
    public final Clock host;
    public final AppContextHolder2 task;

    public InitTask(Clock clock, AppContextHolder2 task) {
        this.host = clock;
        this.task = task;
    }

    @Override
    public final void run() {
        // setUp runs before start so the clock is configured before it starts.
        Clock.setUp(this.host, this.task);
        this.host.start();
    }
}
