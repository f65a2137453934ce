/*
 * Task that asks the measurement interface for the cached app instance id, which is answered
 * through a callback.
 */
package app.analytics.frontend;

import app.connection.Preconditions;

public final class GetCachedAppInstanceIdTask extends ServiceTask
{
    public void execute()
    {
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(measurementService)).getCachedAppInstanceId(callback);
    }

    public final void onAbort()
    {
        // ServiceTask.run calls this when the service has failed or an exception is thrown, and
        // the callback then receives null instead of an id.
        callback.onResult(null);
    }

    public final ResultCallback callback;
    public final MeasurementService measurementService;

    public GetCachedAppInstanceIdTask(MeasurementService owner, ResultCallback resultCallback)
    {
        super(owner, true);
        measurementService = owner;
        callback = resultCallback;
    }
}
