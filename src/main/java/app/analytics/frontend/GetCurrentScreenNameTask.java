/*
 * Task that fetches the current screen name from the measurement interface into a callback.
 */
package app.analytics.frontend;

import app.connection.Preconditions;

public final class GetCurrentScreenNameTask extends ServiceTask
{

    public void execute()
    {
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(measurementService)).getCurrentScreenName(callback);
    }

    public void onAbort()
    {
        // ServiceTask.run calls this when the service has failed or execute throws, so anyone
        // waiting on the callback gets null.
        callback.onResult(null);
    }

    public final ResultCallback callback;
    public final MeasurementService measurementService;

    public GetCurrentScreenNameTask(MeasurementService owner, ResultCallback resultCallback)
    {
        super(owner, true);
        measurementService = owner;
        callback = resultCallback;
    }
}
