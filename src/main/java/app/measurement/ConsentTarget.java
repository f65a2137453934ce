/*
 * Queues work from app threads onto the worker and serves reads back to callers. Calls made before
 * the component is initialized wait in scheduler; after that, post hands each task straight to the
 * worker. Event logging ends in logEventInternal, which records the screen name, sends the event
 * to the service client and copies it to each listener. The getters post a request to the worker
 * and block the caller for up to five seconds on a shared AtomicReference, which the service
 * client is expected to fill and notify.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.connection.Preconditions;

/**
 * The measurement front end inside the app: logs events, sets user and conditional properties and
 * consent, and reads them back, all through the service client on the worker thread.
 */
public final class ConsentTarget extends InitializableComponent2 {
    /**
     * Upper bound on how long waitFor blocks a caller, in milliseconds.
     */
    private static final long WAIT_MILLIS = 5000L;

    /** Tasks held back until the front end is initialized. */
    public static final class PendingTasks {
        /**
         * Filled by add from any thread and emptied by runScheduledTasks, both under this object's
         * lock.
         */
        private final List<Runnable> tasks = new ArrayList<>();

        synchronized void add(Runnable task) {
            tasks.add(task);
        }

        /**
         * Runs the tasks in the order they were added.
         */
        public void runScheduledTasks() {
            List<Runnable> due;
            synchronized (this) {
                // Copies and clears under the lock, then runs outside it, so other threads can add
                // while tasks run; a task added during a run waits for the next drain.
                due = new ArrayList<>(tasks);
                tasks.clear();
            }
            for (Runnable task : due) {
                task.run();
            }
        }
    }

    /**
     * Holds tasks that post receives before initialization; onInitialize posts a
     * ScheduledTaskRunner to the worker for this component.
     */
    public final PendingTasks scheduler = new PendingTasks();
    private final List<EventListener2> listeners = new CopyOnWriteArrayList<>();
    private volatile String currentScreenName;

    public ConsentTarget(AppConfig app) {
        super(app);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    @Override
    public final void onInitialize() {
        app.getScheduler().post(new ScheduledTaskRunner(this));
    }

    private void post(Runnable task) {
        // Once initialized, tasks skip the pending list and go to the worker in posting order.
        if (isInitialized()) {
            app.getScheduler().post(task);
        } else {
            scheduler.add(task);
        }
    }

    public final void logEvent(String origin, String name, Bundle params) {
        logEvent(origin, name, app.getSettings().currentTimeMillis(), params);
    }

    public final void logEvent(String origin, String name, long timestamp, Bundle params) {
        // A null params becomes an empty Bundle, so logEventInternal's non-null check holds for
        // every event logged here.
        post(new EventDispatchTask2(this, origin, name, timestamp, params == null ? new Bundle() : params, true, true, false, null));
    }

    public final void logEventWithId(String origin, String name, Bundle params, String appId) {
        post(new EventDispatchTask2(this, origin, name, app.getSettings().currentTimeMillis(), params == null ? new Bundle() : params, true, true, false, appId));
    }

    /** Sends the event to the service client and tells the listeners; runs on the worker. */
    public final void logEventInternal(String origin, String name, long timestamp, Bundle params,
            boolean notifyListeners, boolean send, boolean internal, String appId) {
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotNull(params);
        // Both the public and the internal screen view name update the current screen name read by
        // getCurrentScreenName.
        if ("screen_view".equals(name) || "_vs".equals(name)) {
            // Prefers "_sn" when present and otherwise reads "screen_name"; if neither key exists
            // the screen name becomes null.
            currentScreenName = params.getString(params.containsKey("_sn") ? "_sn" : "screen_name");
        }
        if (send) {
            // The service and each listener get their own copy of params, so changes made by one
            // don't reach the others.
            app.getMeasurementServiceClient().sendEvent(new EventParcel(name, new EventParams(new Bundle(params)), origin, timestamp), appId);
        }
        if (notifyListeners) {
            for (EventListener2 listener : listeners) {
                listener.onEvent(origin, name, new Bundle(params), timestamp);
            }
        }
    }

    public final void addListener(EventListener2 listener) {
        listeners.add(listener);
    }

    public final void setUserProperty(String origin, String name, Object value, long timestamp) {
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotEmpty(name);
        post(() -> app.getMeasurementServiceClient().storeUserProperty(new UserAttributeParcel(name, timestamp, value, origin)));
    }

    /** Clears a conditional user property, logging the clear event when one is given. */
    public final void setConditionalProperty(String name, String clearEventName, Bundle clearEventParams) {
        Preconditions.checkNotEmpty(name);
        long now = app.getSettings().currentTimeMillis();
        // A null or empty clearEventName means no clear event; a null clearEventParams becomes an
        // empty Bundle.
        EventParcel clearEvent = TextUtils.isEmpty(clearEventName) ? null
                : new EventParcel(clearEventName, new EventParams(clearEventParams == null ? new Bundle() : clearEventParams), "app", now);
        ConditionalUserPropertyParcel parcel = new ConditionalUserPropertyParcel(null, "app",
                new UserAttributeParcel(name, 0L, null, "app"), now, false, null, null, 0L, null, 0L, clearEvent);
        post(() -> app.getMeasurementServiceClient().setConditionalUserProperty(parcel));
    }

    public final void setDefaultParameters(Bundle parameters) {
        // Copied now, so the caller changing the bundle later does not change what the worker
        // sends.
        Bundle copy = parameters == null ? new Bundle() : new Bundle(parameters);
        post(() -> app.getMeasurementServiceClient().setDefaultEventParameters(copy));
    }

    public static void setMeasurementEnabled(ConsentTarget target, Boolean enabled, boolean persist) {
        // Must be called on the worker thread.
        target.app.getScheduler().checkOnWorkerThread();
        // A null enabled changes nothing at all; persist only decides whether the value is also
        // written to preferences.
        if (persist && enabled != null) {
            target.app.getClientKey().getPreferences().edit().putBoolean("measurement_enabled", enabled).apply();
        }
        if (enabled != null) {
            target.app.getMeasurementServiceClient().onAnalyticsEnabled(enabled);
        }
    }

    /** Stores the consent the bundle grants or denies; source tells who set it. */
    public final void applyConsent(Bundle bundle, int source, long timestamp) {
        // One invalid value rejects the whole bundle, and nothing is stored.
        String invalid = ConsentSettings.findInvalidValue(bundle);
        if (invalid != null) {
            app.getLogger().getWarningLogger().log("Ignoring invalid consent setting", invalid);
            return;
        }
        ConsentSettings settings = ConsentSettings.fromBundle(bundle);
        // The settings, source and timestamp are written in one editor commit, which apply saves
        // in the background.
        app.getClientKey().getPreferences().edit()
                .putString("consent_settings", settings.toCompactString())
                .putInt("consent_source", source)
                .putLong("consent_timestamp", timestamp)
                .apply();
    }

    /** Drops the app's measurement data kept on the device, as of the given time. */
    public final void resetData(long timestamp, boolean clearPreferences) {
        // Must run on the worker; stored preferences are reset before the database rows are
        // deleted.
        app.getScheduler().checkOnWorkerThread();
        if (clearPreferences) {
            app.getClientKey().reset();
        }
        app.getDatabase().resetData();
        app.getLogger().getInfoLogger().log("Application data reset. time", timestamp);
    }

    public final void validateUserProperty(String origin) {
        Preconditions.checkNotEmpty(origin);
    }

    public final String getGmpAppId() {
        return app.getAppInfoProvider().getGoogleAppId();
    }

    public final String getCurrentScreenName() {
        return currentScreenName;
    }

    public final String getAppInstanceId() {
        AtomicReference<Object> result = new AtomicReference<>();
        // Blocks until the worker answers or the wait times out; the cast assumes the answer is a
        // String or null.
        waitFor(result, () -> app.getMeasurementServiceClient().getTestFlags(result));
        return (String) result.get();
    }

    /** The conditional user properties of the origin whose names start with prefix. */
    public final List getUserProperties(String origin, String prefix) {
        AtomicReference<Object> result = new AtomicReference<>();
        waitFor(result, () -> app.getMeasurementServiceClient().getConditionalUserProperties(result, null, origin, prefix));
        Object list = result.get();
        // A timeout leaves null in result, and any non-list answer is also returned as an empty
        // list.
        return list instanceof List ? (List) list : new ArrayList();
    }

    /** The user properties of the origin whose names start with prefix, by name. */
    public final Map getUserPropertiesMap(String origin, String prefix, boolean includeInternal) {
        AtomicReference<Object> result = new AtomicReference<>();
        waitFor(result, () -> app.getMeasurementServiceClient().getUserPropertiesAsync(result, null, origin, prefix, includeInternal));
        Map<String, Object> properties = new HashMap<>();
        Object list = result.get();
        if (list instanceof List) {
            for (Object entry : (List) list) {
                // Each entry is cast to UserAttributeParcel; when two entries share a name, the
                // later one wins.
                UserAttributeParcel property = (UserAttributeParcel) entry;
                properties.put(property.name, property.getValue());
            }
        }
        return properties;
    }

    private void waitFor(AtomicReference<Object> result, Runnable task) {
        // The caller holds the lock while it posts, so a notifier on the worker, which must take
        // the same lock, cannot notify before wait starts and releases it.
        synchronized (result) {
            app.getScheduler().post(task);
            try {
                result.wait(WAIT_MILLIS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the caller then reads whatever result holds,
                // possibly null.
                Thread.currentThread().interrupt();
                app.getLogger().getWarningLogger().log("Interrupted waiting for a measurement answer");
            }
        }
    }
}
