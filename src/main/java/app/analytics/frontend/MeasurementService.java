/*
 * Queues each measurement call as a task on one single-thread executor, so tasks run one at a time
 * in the order they were submitted, on a thread from a FrontendThreadFactory that is given this
 * service. Tasks reach the measurement module through measurementInterface. A fatal error passed
 * to reportError sets failed, which hasFailed reports. Most calls return at once, while the two
 * getters block on a BlockingResultCallback for up to WAIT_MILLIS and fall back to a default when
 * no bundle comes.
 */
package app.analytics.frontend;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.Settings;
import app.measurement.EventListener2;

/**
 * The measurement front end: runs each call as a task on its own thread against the measurement
 * module, and stops calling it once a call has failed.
 */
public final class MeasurementService {
    /**
     * How long, in milliseconds, each blocking getter waits for its answer before it takes its
     * default.
     */
    private static final long WAIT_MILLIS = 5000L;

    public final Settings clock = Settings.INSTANCE;
    public final MeasurementInterface measurementInterface;
    private final ExecutorService executor;
    /**
     * Volatile, so a value written on one thread, such as the executor's, is seen by hasFailed on
     * any other thread.
     */
    private volatile boolean failed;

    public MeasurementService(MeasurementInterface measurementInterface) {
        this.measurementInterface = measurementInterface;
        this.executor = Executors.newSingleThreadExecutor(new FrontendThreadFactory(this));
    }

    public static MeasurementInterface getMeasurementInterface(MeasurementService service) {
        return service.measurementInterface;
    }

    public static boolean hasFailed(MeasurementService service) {
        return service.failed;
    }

    /** Logs the error; a fatal one stops further calls. */
    public static void reportError(MeasurementService service, Exception error, boolean fatal, boolean log) {
        // OR-ing means the flag only goes from false to true: a later non-fatal report computes
        // true | false and keeps it true.
        service.failed |= fatal;
        if (log) {
            Log.w("FA", "Error with data collection. Data lost.", error);
        }
    }

    public void logEvent(String origin, String name, Bundle params) {
        executor.execute(new EventLogAction(this, null, name, origin, params, true, true));
    }

    public void setUserProperty(String origin, String name, Object value, boolean includeInternal) {
        executor.execute(new SetUserPropertyTask(this, origin, name, value, includeInternal));
    }

    public void storeBundle(Bundle conditionalUserProperty) {
        executor.execute(new SetConditionalPropertyTask(this, conditionalUserProperty));
    }

    public void setConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        executor.execute(new ServiceTask(this, true) {
            @Override
            public void execute() {
                measurementInterface.clearConditionalUserProperty(name, clearEventName, clearEventParams);
            }
        });
    }

    public void setMeasurementEnabled(boolean enabled) {
        executor.execute(new SetDataCollectionEnabledTask(this, enabled));
    }

    public void registerListener(EventListener2 listener) {
        executor.execute(new RegisterMeasurementListenerTask(this, new EventListenerBridge(listener)));
    }

    /** The maximum number of user properties; 25 when no answer comes. */
    public int getMaxUserProperties(String origin) {
        BlockingResultCallback callback = new BlockingResultCallback();
        executor.execute(new GetMaxUserPropertiesTask(this, origin, callback));
        Bundle result = callback.await(WAIT_MILLIS);
        // Example: no answer within 5000 ms gives a null result and returns 25, a bundle without
        // the key "r" also gives 25, and a bundle with r = 40 gives 40.
        return result == null ? 25 : result.getInt("r", 25);
    }

    /** The conditional user properties, as bundles; empty when no answer comes. */
    public List<Bundle> getConditionalUserProperties(String origin, String prefix) {
        BlockingResultCallback callback = new BlockingResultCallback();
        executor.execute(new ServiceTask(this, true) {
            @Override
            public void execute() {
                measurementInterface.getConditionalUserProperties(origin, prefix, callback);
            }

            @Override
            public void onAbort() {
                // Passing null on abort gives the waiting caller a null result, which the lines
                // below turn into an empty list.
                callback.onResult(null);
            }
        });
        Bundle result = callback.await(WAIT_MILLIS);
        // A missing answer and a bundle with no "r" list both end in a new empty ArrayList, so the
        // caller never gets null.
        List<Bundle> list = result == null ? null : result.getParcelableArrayList("r");
        return list == null ? new ArrayList<>() : list;
    }
}
