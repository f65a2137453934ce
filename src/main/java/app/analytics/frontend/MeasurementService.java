package app.analytics.frontend;

import android.util.Log;

import app.measurement.Settings;

/**
 * The measurement front end: runs calls on the measurement module, and stops calling it once a
 * call has failed.
 */
public final class MeasurementService {
    public final Settings clock = Settings.INSTANCE;
    public final MeasurementInterface measurementInterface;
    private volatile boolean failed;

    public MeasurementService(MeasurementInterface measurementInterface) {
        this.measurementInterface = measurementInterface;
    }

    public static MeasurementInterface getMeasurementInterface(MeasurementService service) {
        return service.measurementInterface;
    }

    public static boolean hasFailed(MeasurementService service) {
        return service.failed;
    }

    /** Logs the error; a fatal one stops further calls. */
    public static void reportError(MeasurementService service, Exception error, boolean fatal, boolean log) {
        service.failed |= fatal;
        if (log) {
            Log.w("FA", "Error with data collection. Data lost.", error);
        }
    }
}
