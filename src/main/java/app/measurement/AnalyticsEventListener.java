/*
 * Hands each reported event to the engine's scheduler as an "_err" error-event task keyed by the
 * app id. When the app id is empty, it logs "AppId not known" to the error logger instead.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

public final class AnalyticsEventListener implements EventListener3 {
    public final MeasurementEngine service;

    public AnalyticsEventListener(MeasurementEngine appcontextholder) {
        this.service = appcontextholder;
    }

    @Override
    public final void onEvent(String appId, String eventName, Bundle params) {
        if (!TextUtils.isEmpty(appId)) {
            // The task runs later on the scheduler. The app id becomes the task's eventName, and
            // the incoming eventName argument is not passed on.
            this.service.getScheduler().post(new ErrorEventTask(this, appId, "_err", params));
        } else if (this.service != null) {
            this.service.getLogger().getErrorLogger().log("AppId not known when logging event", "_err");
        }
    }
}
