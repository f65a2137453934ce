/*
 * Task that forwards one enabled flag to the measurement interface's setDataCollectionEnabled
 * call.
 */
package app.analytics.frontend;

import app.connection.Preconditions;

public final class SetDataCollectionEnabledTask extends ServiceTask
{
    public void execute()
    {
        // Nothing runs on abort, so when the service has failed the setting is skipped without a
        // report.
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(measurementService)).setDataCollectionEnabled(enabled);
    }

    public final boolean enabled;
    public final MeasurementService measurementService;

    public SetDataCollectionEnabledTask(MeasurementService owner, boolean flag)
    {
        super(owner, true);
        measurementService = owner;
        enabled = flag;
    }
}
