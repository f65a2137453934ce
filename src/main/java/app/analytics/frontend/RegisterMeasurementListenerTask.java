/*
 * Task that hands an EventListenerBridge to the measurement interface's
 * registerOnMeasurementEventListener call.
 */
package app.analytics.frontend;

import app.connection.Preconditions;

public final class RegisterMeasurementListenerTask extends ServiceTask
{
    public void execute()
    {
        // There is no onAbort override, so if the service has failed or the call throws, nothing
        // else happens apart from ServiceTask.run's own error report.
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(measurementService)).registerOnMeasurementEventListener(listener);
    }

    public final EventListenerBridge listener;
    public final MeasurementService measurementService;

    public RegisterMeasurementListenerTask(MeasurementService owner, EventListenerBridge bridge)
    {
        super(owner, true);
        measurementService = owner;
        listener = bridge;
    }
}
