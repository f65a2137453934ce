/*
 * Task that asks the measurement interface to generate an event id and deliver it to a callback.
 */
package app.analytics.frontend;

import app.connection.Preconditions;

public final class GenerateEventIdTask extends ServiceTask
{
    public void execute()
    {
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(measurementService)).generateEventId(callback);
    }

    public void onAbort()
    {
        // Runs when the service has failed or execute threw, so the callback still gets an answer,
        // which is null.
        callback.onResult(null);
    }


    public final ResultCallback callback;
    public final MeasurementService measurementService;

    public GenerateEventIdTask(MeasurementService owner, ResultCallback resultCallback)
    {
        super(owner, true);
        measurementService = owner;
        callback = resultCallback;
    }
}
