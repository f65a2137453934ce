/*
 * Task that fetches the current screen class from the measurement interface into a callback, or
 * gives the callback null if the call cannot go through.
 */
package app.analytics.frontend;

import app.connection.Preconditions;

public final class GetCurrentScreenClassTask extends ServiceTask
{
    public void execute()
    {
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(measurementService)).getCurrentScreenClass(callback);
    }

    public void onAbort()
    {
        // Reached from ServiceTask.run after a failure or an exception.
        callback.onResult(null);
    }


    public final ResultCallback callback;

    public final MeasurementService measurementService;

    public GetCurrentScreenClassTask(MeasurementService owner, ResultCallback resultCallback)
    {
        super(owner, true);
        measurementService = owner;
        callback = resultCallback;
    }
}
