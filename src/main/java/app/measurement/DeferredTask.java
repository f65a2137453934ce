/*
 * A Runnable that runs a wrapped task through the engine while holding the engine's lock. The
 * LocalMeasurementService argument is accepted but not stored.
 */
package app.measurement;

public final class DeferredTask
    implements Runnable
{

    public DeferredTask(LocalMeasurementService localmeasurementservice, MeasurementEngine appcontextholder, Runnable runnable)
    {
        owner = appcontextholder;
        task = runnable;
    }

    @Override
    public final void run()
    {
        owner.lock();
        try {
            owner.runTask(task);
        } finally {
            // Unlocking in finally keeps an exception thrown by the task from leaving the engine
            // locked.
            owner.unlock();
        }
    }

    public final MeasurementEngine owner;
    public final Runnable task;
}
