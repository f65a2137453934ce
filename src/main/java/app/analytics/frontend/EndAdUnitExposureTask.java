/*
 * Task that, when run, ends the exposure of one ad unit through the service's measurement
 * interface.
 */
package app.analytics.frontend;

import app.connection.Preconditions;

public final class EndAdUnitExposureTask extends ServiceTask
{
    public void execute()
    {
        // The time passed is the elapsed-realtime reading taken when the task was built, not when
        // it runs.
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(measurementService)).endAdUnitExposure(adUnitId, startElapsedMillis);
    }

    public final String adUnitId;
    public final MeasurementService measurementService;

    public EndAdUnitExposureTask(MeasurementService owner, String s)
    {
        super(owner, true);
        measurementService = owner;
        adUnitId = s;
    }
}
