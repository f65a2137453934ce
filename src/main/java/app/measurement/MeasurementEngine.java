/*
 * Holds the per-app measurement state on the service side: metadata, consent, instance ids, user
 * properties, conditional properties, screen records and a shared list of pending events.
 * getInstance builds one engine and posts an InitTask to the scheduler, so start may run later.
 * prepare starts the engine at once when a call arrives first. The attribute, conditional property
 * and logEvent methods throw through checkReady until started is true. Per-app maps are keyed by a
 * package name and created on first use. startUpload only reports how many events are pending, and
 * the list is emptied only by onUploadResponse with a 2xx status.
 */
package app.measurement;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.common.Settings;

/**
 * The measurement service side: keeps, per app, its metadata, consent, user properties,
 * conditional properties, screens and events, on the measurement worker.
 *
 * Stand-in for the upload backend: the collection server can't be reached from here, so startUpload
 * keeps the events and reports them as pending instead of sending them.
 */
public final class MeasurementEngine {
    /**
     * This is volatile so the unlocked first check in getInstance sees a fully built engine.
     */
    private static volatile MeasurementEngine instance;

    private final AppConfig app;
    private Context context;
    private boolean started;
    private int createdComponents;
    private int initializedComponents;
    private int busy;
    private final Map<String, ConditionalUserProperty> appMetadata = new HashMap<>();
    private final Map<String, ConsentSettings> consent = new HashMap<>();
    private final Map<String, String> appInstanceIds = new HashMap<>();
    private final Map<String, Map<String, UserAttributeParcel>> userAttributes = new HashMap<>();
    private final Map<String, Map<String, ConditionalUserPropertyParcel>> conditionalProperties = new HashMap<>();
    private final Map<String, ConditionalPropertyRecord> records = new HashMap<>();
    private final List<EventParcel> pendingEvents = new ArrayList<>();

    private MeasurementEngine(AppConfig app) {
        this.app = app;
    }

    public static MeasurementEngine getInstance(Context context) {
        if (instance == null) {
            synchronized (MeasurementEngine.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an engine.
                if (instance == null) {
                    MeasurementEngine engine = new MeasurementEngine(AppConfig.getInstance(context, null, null));
                    // Init is posted to the worker rather than run here, so getInstance returns
                    // before that task has run.
                    engine.app.getScheduler().post(new InitTask(engine, new AppContextHolder2(context)));
                    instance = engine;
                }
            }
        }
        return instance;
    }

    public static void setUp(MeasurementEngine engine, AppContextHolder2 holder) {
        engine.context = holder.context;
    }

    public void start() {
        app.getScheduler().checkOnWorkerThread();
        started = true;
        app.getLogger().getVerboseLogger().log("Measurement engine started, components", createdComponents, initializedComponents);
    }

    /** Starts the engine when a call arrives before the start task ran. */
    public void prepare() {
        if (!started) {
            // This falls back to the app's context when no context has been set yet.
            if (context == null) {
                context = app.getContext();
            }
            start();
        }
    }

    public void checkReady() {
        if (!started) {
            // The attribute, conditional property and logEvent methods throw this until start has
            // run.
            throw new IllegalStateException("Measurement engine is not initialized");
        }
    }

    public void onComponentCreated() {
        createdComponents++;
    }

    public void onComponentInitialized() {
        initializedComponents++;
    }

    public AppConfig getServiceContext() {
        return app;
    }

    public SessionTracker getScheduler() {
        return app.getScheduler();
    }

    public Logger getLogger() {
        return app.getLogger();
    }

    public Settings getSettings() {
        return app.getSettings();
    }

    public ServiceUtils getServiceUtils() {
        return app.getServiceUtils();
    }

    public long now() {
        return app.getSettings().currentTimeMillis();
    }

    /** Runs a task for the local service, counting it as work in progress. */
    public synchronized void lock() {
        busy++;
    }

    public void runTask(Runnable task) {
        task.run();
    }

    public synchronized void unlock() {
        busy--;
    }

    public void storeConditionalUserProperty(ConditionalUserProperty metadata) {
        appMetadata.put(metadata.name, metadata);
    }

    public ConsentSettings getConsent(String packageName) {
        ConsentSettings settings = consent.get(packageName);
        // Packages with no stored consent, or a stored null, get ConsentSettings.DEFAULT, so the
        // answer is never null.
        return settings != null ? settings : ConsentSettings.DEFAULT;
    }

    public void setConsent(String packageName, ConsentSettings settings) {
        consent.put(packageName, settings);
    }

    public void onConsentChanged(ConditionalUserProperty metadata) {
        storeConditionalUserProperty(metadata);
        getLogger().getVerboseLogger().log("Consent changed for package", metadata.name);
    }

    /** The app's instance id, made once per app. */
    public String getAppInstanceIdFor(ConditionalUserProperty metadata) {
        String id = appInstanceIds.get(metadata.name);
        if (id == null) {
            // A random UUID with its four hyphens removed leaves 32 hex characters; it is stored
            // so later calls for the same package get the same id.
            id = UUID.randomUUID().toString().replace("-", "");
            appInstanceIds.put(metadata.name, id);
        }
        return id;
    }

    public void logEvent(EventParcel event, String appId) {
        checkReady();
        // pendingEvents is the only collection here guarded by a lock, because startUpload and
        // onUploadResponse also read or clear it.
        synchronized (pendingEvents) {
            pendingEvents.add(event);
        }
        getLogger().getVerboseLogger().log("Logged event", event.name, appId);
    }

    /** Stand-in for the upload: events stay pending, as no collection server is reachable. */
    public void startUpload() {
        int pending;
        synchronized (pendingEvents) {
            pending = pendingEvents.size();
        }
        getLogger().getVerboseLogger().log("Upload skipped, no collection server. Pending events", pending);
    }

    public void onUploadResponse(int status, Throwable error, byte[] body, String appId) {
        // Only a 2xx status with no error clears the pending events: for example, 204 clears them,
        // while 304, or 200 with an error, keeps them.
        if (error == null && status >= 200 && status < 300) {
            synchronized (pendingEvents) {
                pendingEvents.clear();
            }
            getLogger().getVerboseLogger().log("Successful upload. Got network response. code", status);
        } else {
            getLogger().getWarningLogger().log("Network upload failed. Will retry later. code, error", status, error);
        }
    }

    private Map<String, UserAttributeParcel> attributesOf(ConditionalUserProperty metadata) {
        Map<String, UserAttributeParcel> map = userAttributes.get(metadata.name);
        // The package's map is created on first use, so callers never see null, and an empty map
        // stays stored afterwards.
        if (map == null) {
            map = new HashMap<>();
            userAttributes.put(metadata.name, map);
        }
        return map;
    }

    private Map<String, ConditionalUserPropertyParcel> conditionalOf(String packageName) {
        Map<String, ConditionalUserPropertyParcel> map = conditionalProperties.get(packageName);
        if (map == null) {
            map = new HashMap<>();
            conditionalProperties.put(packageName, map);
        }
        return map;
    }

    public void setUserAttribute(UserAttributeParcel attribute, ConditionalUserProperty metadata) {
        checkReady();
        // Entries are keyed by attribute name, so setting the same name again replaces the earlier
        // attribute.
        attributesOf(metadata).put(attribute.name, attribute);
    }

    public void removeUserAttribute(UserAttributeParcel attribute, ConditionalUserProperty metadata) {
        checkReady();
        attributesOf(metadata).remove(attribute.name);
    }

    public void setConditionalProperty(ConditionalUserPropertyParcel property, ConditionalUserProperty metadata) {
        checkReady();
        // Entries are keyed by the metadata's package, then by the name of the property's value; a
        // second property with the same value name replaces the first.
        conditionalOf(metadata.name).put(property.value.name, property);
    }

    public void clearConditionalProperty(ConditionalUserPropertyParcel property, ConditionalUserProperty metadata) {
        checkReady();
        conditionalOf(metadata.name).remove(property.value.name);
    }

    public void storeConditionalProperty(ConditionalUserPropertyParcel property) {
        checkReady();
        // Unlike setConditionalProperty, the package key here is the property's own name field.
        conditionalOf(property.name).put(property.value.name, property);
    }

    public void removeConditionalProperty(ConditionalUserPropertyParcel property) {
        checkReady();
        conditionalOf(property.name).remove(property.value.name);
    }

    /** The user properties of the package whose names start with prefix. */
    public List queryValues(String packageName, String origin, String prefix) {
        List<UserAttributeParcel> values = new ArrayList<>();
        // This reads the map directly rather than through attributesOf, so a query for an unknown
        // package creates nothing and returns an empty list.
        Map<String, UserAttributeParcel> map = userAttributes.get(packageName);
        if (map != null) {
            for (UserAttributeParcel attribute : map.values()) {
                // A null prefix or origin matches everything. Otherwise the name must start with
                // the prefix and the origins must be equal, so an attribute with a null origin
                // fails any non-null origin. For example, prefix "pre" keeps "premium" but not
                // "repeat".
                if ((prefix == null || attribute.name.startsWith(prefix)) && (origin == null || origin.equals(attribute.origin))) {
                    values.add(attribute);
                }
            }
        }
        return values;
    }

    public void updateRecord(String key, ConditionalPropertyRecord record) {
        // A null record removes the key instead of storing null.
        if (record == null) {
            records.remove(key);
        } else {
            records.put(key, record);
        }
    }
}
