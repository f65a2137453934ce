/*
 * Runs posted tasks one at a time, in order, on a single thread named Measurement Worker, created
 * on first use. startSession makes the executor under the object lock, so concurrent first calls
 * still create only one. post starts it when needed and wraps each task so that a RuntimeException
 * is logged and not thrown. The thread factory records its thread so that checkOnWorkerThread can
 * reject calls made from any other thread.
 */
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The measurement worker: runs posted tasks in order on one thread. */
public final class SessionTracker extends InitializableComponent2 {
    private volatile Thread worker;
    private ExecutorService executor;

    public SessionTracker(AppConfig app) {
        super(app);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    /** Starts the worker thread if it isn't running yet. */
    public final synchronized void startSession() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "Measurement Worker");
                // The field is volatile so that a thread calling checkOnWorkerThread sees this
                // write.
                worker = thread;
                return thread;
            });
        }
    }

    public final void post(Runnable task) {
        startSession();
        executor.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                app.getLogger().getErrorLogger().log("Task exception on worker thread", e);
            }
        });
    }

    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
