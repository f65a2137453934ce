package app.measurement;

import app.connection.Preconditions;

public class MeasurementInitializer extends MeasurementServiceBase {
    public MeasurementInitializer(AppConfig config) {
        super(config);
        Preconditions.checkNotNull(config);
    }

    /**
     * Checks that the call runs on the measurement worker.
     */
    @Override
    public final void checkWorkerThread() {
        app.getScheduler().checkOnWorkerThread();
    }
}
