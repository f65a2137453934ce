/*
 * Task that forwards an origin and a callback to the measurement interface's getMaxUserProperties
 * call.
 */
package app.analytics.frontend;

import app.connection.Preconditions;

public final class GetMaxUserPropertiesTask extends ServiceTask
{

    public void execute()
    {
        // The origin is passed as given; null or empty values are not checked here.
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(measurementService)).getMaxUserProperties(origin, callback);
    }

    public void onAbort()
    {
        // When the service has failed or an exception is thrown, the callback gets null.
        callback.onResult(null);
    }

    public final ResultCallback callback;
    public final String origin;
    public final MeasurementService measurementService;

    public GetMaxUserPropertiesTask(MeasurementService owner, String s, ResultCallback resultCallback)
    {
        super(owner, true);
        measurementService = owner;
        origin = s;
        callback = resultCallback;
    }
}
