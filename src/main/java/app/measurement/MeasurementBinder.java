/*
 * Implements the measurement service calls by handing each one to the engine's scheduler instead
 * of running it on the binder thread. Calls that return nothing post a task and return at once.
 * Calls that return an answer go through call, which posts a FutureTask and blocks the caller for
 * up to WAIT_SECONDS waiting for the worker's result. List answers pass through list, so a failed
 * or timed-out query yields an empty list, not null. getPayload is the only call that runs on the
 * caller's thread.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The measurement service's binder: runs each call on the engine's worker. */
public final class MeasurementBinder extends MeasurementServiceStub {
    /**
     * This caps how long a query blocks its binder thread; after 10 seconds the caller gets null
     * or an empty list.
     */
    private static final long WAIT_SECONDS = 10L;

    private final MeasurementEngine engine;

    public MeasurementBinder(MeasurementEngine engine, String unused) {
        this.engine = engine;
    }

    public static MeasurementEngine getEngine(MeasurementBinder binder) {
        return binder.engine;
    }

    private void post(Runnable task) {
        engine.getScheduler().post(task);
    }

    /** Runs the call on the worker and waits for its answer; null when it fails or times out. */
    private <T> T call(Callable<T> callable) {
        FutureTask<T> task = new FutureTask<>(callable);
        post(task);
        try {
            // Any failure ends up in the catch below: a timeout, an interrupt, or an exception the
            // callable threw, which FutureTask wraps in an ExecutionException. The task is not
            // cancelled, so after a timeout it may still run on the worker, and its result is
            // dropped.
            return task.get(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (Exception e) {
            engine.getLogger().getErrorLogger().log("Failed to get an answer from the measurement worker", e);
            return null;
        }
    }

    @Override
    public final void registerTrigger(EventParcel event, ConditionalUserProperty metadata) {
        // Posts a DeferredDispatch built from this binder, the event and the metadata name; the
        // method returns before the task runs.
        post(new DeferredDispatch(this, event, metadata.name));
    }

    @Override
    public final void setEventInterceptor(EventParcel event, String packageName, String packageVersion) {
        post(new DeferredDispatch(this, event, packageName));
    }

    @Override
    public final void logEvent(UserAttributeParcel attribute, ConditionalUserProperty metadata) {
        post(new EventInterceptTask(this, attribute, metadata));
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserPropertyParcel property, ConditionalUserProperty metadata) {
        post(new ConditionalUploadTask(this, property, metadata));
    }

    @Override
    public final void unregisterTrigger(ConditionalUserPropertyParcel property) {
        post(new ConditionalClearTask(this, property));
    }

    @Override
    public final void getGmpAppId(ConditionalUserProperty metadata) {
        post(new BatchTask(this, metadata));
    }

    @Override
    public final void resetData(ConditionalUserProperty metadata) {
        post(new EventTask(this, metadata));
    }

    @Override
    public final void resetAnalyticsData(ConditionalUserProperty metadata) {
        // This posts the same task as disableRecording: both post a ConsentUpdateTask with the
        // metadata.
        post(new ConsentUpdateTask(this, metadata));
    }

    @Override
    public final void disableRecording(ConditionalUserProperty metadata) {
        post(new ConsentUpdateTask(this, metadata));
    }

    @Override
    public final void sendEvent(Bundle parameters, ConditionalUserProperty metadata) {
        // On the worker this only logs the package name and the parameter count, for example 3 for
        // a bundle of three entries; the parameters themselves are not kept.
        post(() -> engine.getLogger().getVerboseLogger().log("Default event parameters set for package", metadata.name, parameters.size()));
    }

    @Override
    public final void logHealthData(long screenId, String screenName, String screenClass, String packageName) {
        post(new ConditionalPropertyCallback(this, screenName, packageName, screenClass, screenId));
    }

    @Override
    public final List getSessionEvents(ConditionalUserProperty metadata, boolean includeInternal) {
        // Null origin and prefix make queryValues return every user property of the metadata's
        // package.
        return list(call(() -> engine.queryValues(metadata.name, null, null)));
    }

    @Override
    public final List getUserProperties(String origin, String prefix, ConditionalUserProperty metadata) {
        return list(call(() -> engine.queryValues(metadata.name, origin, prefix)));
    }

    @Override
    public final List getUserPropertiesFiltered(String packageName, String origin, String prefix, boolean includeInternal) {
        return list(call(new ValueQueryCallable(this, packageName, origin, prefix)));
    }

    @Override
    public final List getUserPropertiesWithFlag(String origin, String prefix, boolean includeInternal, ConditionalUserProperty metadata) {
        return list(call(() -> engine.queryValues(metadata.name, origin, prefix)));
    }

    @Override
    public final List getConditionalUserProperties(String packageName, String origin, String prefix) {
        return list(call(() -> engine.queryValues(packageName, origin, prefix)));
    }

    @Override
    public final String getAppInstanceId(ConditionalUserProperty metadata) {
        Object id = call(new AppInstanceIdTask(engine, metadata));
        // This is null when call failed or timed out, so callers must allow for a missing id.
        return (String) id;
    }

    /** The event as parcel bytes. */
    @Override
    public final byte[] getPayload(EventParcel event, String callingPackage) {
        // This runs on the calling thread, not the worker. The parcel is recycled in finally, so
        // it is returned even when writeToParcel throws.
        Parcel parcel = Parcel.obtain();
        try {
            event.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    private static List list(Object value) {
        // Anything that is not a List, including null, becomes a new empty list, so the list
        // queries never answer null.
        return value instanceof List ? (List) value : new ArrayList();
    }
}
