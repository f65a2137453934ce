/*
 * A Runnable that sets up the given engine with the AppContextHolder2 and then starts it, always
 * in that order.
 */
package app.measurement;

public final class InitTask implements Runnable {
    public final MeasurementEngine host;
    public final AppContextHolder2 task;

    public InitTask(MeasurementEngine clock, AppContextHolder2 task) {
        this.host = clock;
        this.task = task;
    }

    @Override
    public final void run() {
        MeasurementEngine.setUp(this.host, this.task);
        this.host.start();
    }
}
