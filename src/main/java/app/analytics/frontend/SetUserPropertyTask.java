/*
 * Task that sets one user property for an origin on the measurement interface. It wraps the raw
 * value with ObjectWrappers and stamps it with the clock reading taken at construction.
 */
package app.analytics.frontend;

import app.connection.Preconditions;
import app.dynamic.ObjectWrappers;

public final class SetUserPropertyTask extends ServiceTask
{
    public void execute()
    {
        // The value is wrapped when the task runs, not when it is created.
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(measurementService)).setUserProperty(origin, name, ObjectWrappers.wrap(value), includeInternal, startTimeMillis);
    }

    public final boolean includeInternal;
    public final String name;
    public final String origin;
    public final MeasurementService measurementService;
    public final Object value;

    public SetUserPropertyTask(MeasurementService owner, String s, String s1, Object obj, boolean flag)
    {
        super(owner, true);
        measurementService = owner;
        origin = s;
        name = s1;
        value = obj;
        includeInternal = flag;
    }
}
