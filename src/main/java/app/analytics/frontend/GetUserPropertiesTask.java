/*
 * Task that queries user properties by origin and name from the measurement interface, passing an
 * includeInternal flag, and returns them through a callback.
 */
package app.analytics.frontend;

import app.connection.Preconditions;

public final class GetUserPropertiesTask extends ServiceTask
{
    public void execute()
    {
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(measurementService)).getUserProperties(origin, name, includeInternal, callback);
    }

    public void onAbort()
    {
        // Delivers null when ServiceTask.run skips the query or the query throws, so the callback
        // is still answered when the query does not run.
        callback.onResult(null);
    }


    public final ResultCallback callback;
    public final boolean includeInternal;
    public final String name;
    public final String origin;
    public final MeasurementService measurementService;

    public GetUserPropertiesTask(MeasurementService owner, String s, String s1, boolean flag, ResultCallback resultCallback)
    {
        super(owner, true);
        measurementService = owner;
        origin = s;
        name = s1;
        includeInternal = flag;
        callback = resultCallback;
    }
}
