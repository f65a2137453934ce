package app.measurement;

import app.connection.Preconditions;

public class MeasurementInitializer extends MeasurementServiceBase {
    public MeasurementInitializer(AppConfig config) {
        super(config);
        Preconditions.checkNotNull(config);
    }

    /**
     * Ends the session on the shared holder instance, not on this object.
     */
    @Override
    public final void checkWorkerThread() {
        AppMeasurementHolder.getInstance().endSession();
    }
}
