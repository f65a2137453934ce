/*
 * Runs as a queued service task that forwards an activity-created callback to the measurement
 * interface of the screen's service, passing along only the screen-service entry from the saved
 * state.
 */
package app.analytics.frontend;

import android.app.Activity;
import android.os.Bundle;
import app.connection.Preconditions;
import app.dynamic.ObjectWrappers;

public final class ActivityCreatedAction extends ServiceTask {

    public final EventHolder screenInfo;
    public final Bundle savedState;
    public final Activity activity;

    public ActivityCreatedAction(EventHolder screenInfo, Bundle savedState, Activity activity) {
        super(screenInfo.service, true);
        this.screenInfo = screenInfo;
        this.savedState = savedState;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // A null saved state stays null downstream; otherwise a fresh bundle is built, even when
        // it ends up empty.
        Bundle outBundle = null;
        if(this.savedState != null) {
            outBundle = new Bundle();
            String screenServiceId = "com.google.app_measurement.screen_service";
            if(this.savedState.containsKey(screenServiceId)) {
                Object outBundleData = this.savedState.get(screenServiceId);
                // A value under the key that is not a bundle is dropped rather than copied.
                if(outBundleData instanceof Bundle) {
                    outBundle.putBundle(screenServiceId, (Bundle)outBundleData);
                }
            }
        }

        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(this.screenInfo.service)).onActivityCreated(ObjectWrappers.wrap(this.activity), outBundle, this.startElapsedMillis);
    }
}
