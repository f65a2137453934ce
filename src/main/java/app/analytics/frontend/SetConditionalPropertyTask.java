/*
 * Task that passes a conditional user property bundle to the measurement interface, stamped with
 * the wall-clock time taken when the task was built.
 */
package app.analytics.frontend;

import android.os.Bundle;
import app.connection.Preconditions;

public final class SetConditionalPropertyTask extends ServiceTask
{
    public void execute()
    {
        // The bundle reference is passed as held and is not copied here.
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(measurementService)).setConditionalUserProperty(params, startTimeMillis);
    }

    public final Bundle params;
    public final MeasurementService measurementService;

    public SetConditionalPropertyTask(MeasurementService owner, Bundle bundle)
    {
        super(owner, true);
        measurementService = owner;
        params = bundle;
    }
}
