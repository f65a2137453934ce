package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetTask implements Runnable {
    public final MeasurementController controller;
    public final long time;

    public ResetTask(MeasurementController controller, long time) {
        this.controller = controller;
        this.time = time;
    }

    @Override
    public final void run() {
        MeasurementController controller = this.controller;
        long time = this.time;
        // Local data is reset first, then the service client is asked to reset with a fresh
        // reference.
        controller.resetData(time, true);
        ((MeasurementServiceBase) controller).app.getServiceClient().requestReset(new AtomicReference<>());
    }
}
