/*
 * Resets stored data up to the given time, and only then asks the app's measurement service client
 * to reset analytics data.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetTask implements Runnable {
    public final ConsentTarget controller;
    public final long time;

    public ResetTask(ConsentTarget controller, long time) {
        this.controller = controller;
        this.time = time;
    }

    @Override
    public final void run() {
        ConsentTarget controller = this.controller;
        long time = this.time;
        // The controller must also be a MeasurementServiceBase for the cast below to succeed.
        controller.resetData(time, true);
        ((MeasurementServiceBase) controller).app.getMeasurementServiceClient().resetAnalyticsData();
    }
}
