/*
 * Base for queued calls on a MeasurementService. run calls onAbort instead of execute once the
 * service has failed. If execute throws, run reports the error through the service, passing
 * reportErrors, and then calls onAbort.
 */
package app.analytics.frontend;

public abstract class ServiceTask implements Runnable
{
    public abstract void execute();

    public void onAbort()
    {
    }

    public final void run()
    {
        // Skip the call when the service has already failed
        boolean aborted = MeasurementService.hasFailed(service);
        if (aborted)
        {
            onAbort();
            return;
        }
        try
        {
            execute();
            return;
        }

        catch (Exception ex)
        {
            MeasurementService.reportError(service, ex, false, reportErrors);
            onAbort();
        }
    }

    public final boolean reportErrors;
    public final MeasurementService service;
    public final long startElapsedMillis;
    public final long startTimeMillis;

    public ServiceTask(MeasurementService owner, boolean flag)
    {
        service = owner;
        // These times are captured at construction, so a queued task carries its creation time,
        // not the time it runs.
        startTimeMillis = owner.clock.currentTimeMillis();
        startElapsedMillis = owner.clock.elapsedRealtime();
        reportErrors = flag;
    }
}
