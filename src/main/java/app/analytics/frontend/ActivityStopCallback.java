/*
 * Forwards an activity stop to the measurement interface as a service task. The constructor
 * captures the holder's service and the activity. execute then passes the wrapped activity and the
 * task's start time to that interface.
 */
package app.analytics.frontend;

import android.app.Activity;
import app.connection.Preconditions;
import app.dynamic.ObjectWrappers;

public final class ActivityStopCallback extends ServiceTask {

    public final EventHolder eventHolder;
    public final Activity activity;

    public ActivityStopCallback(EventHolder eventHolder, Activity activity) {
        super(eventHolder.service, true);
        this.eventHolder = eventHolder;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(this.eventHolder.service)).onActivityStopped(ObjectWrappers.wrap(this.activity), this.startElapsedMillis);
    }
}
