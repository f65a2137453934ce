/*
 * Builds and holds the process's single measurement app and starts its components. getInstance
 * creates it once under double-checked locking. The constructor builds every component,
 * initializes the client key, logger and scheduler at once, and hands a ServiceDispatchTask
 * carrying the request to the scheduler. dispatch runs on the scheduler's worker thread,
 * initializes the other components in order and sets started, which ensureInitialized checks.
 */
package app.measurement;

import android.content.Context;
import android.os.Looper;

import app.common.Settings;
import app.connection.Preconditions;

/**
 * The measurement app: one per process, holding the components every part of measurement reaches
 * through it, and started on its scheduler.
 */
public final class AppConfig implements ServiceProvider {
    /**
     * Declared volatile so that a thread which sees a non-null instance also sees it fully
     * constructed.
     */
    private static volatile AppConfig instance;

    private final Context context;
    private final Settings clock = Settings.INSTANCE;
    private final MainThreadChecker mainThreadChecker;
    private final ConfigStore config;
    private final ClientKey clientKey;
    private final Logger logger;
    private final SessionTracker scheduler;
    private final AppInfoProvider appInfoProvider;
    private final LocalDatabase database;
    private final ServiceUtils serviceUtils;
    private final ConsentTarget measurement;
    private final EventTracker eventTracker;
    private final MeasurementServiceClient serviceClient;
    private final ActivityTracker activityTracker;
    private final String appTagOverride;
    /**
     * Bumped through onComponentCreated and onComponentInitialized; dispatch compares the two
     * counts.
     */
    private int createdComponents;
    private int initializedComponents;
    /**
     * Declared volatile so that ensureInitialized, running on another thread, sees the value
     * dispatch writes.
     */
    private volatile boolean started;

    private AppConfig(Context context, PendingRequest request) {
        this.context = context;
        // Only the request passed to the first getInstance call reaches this constructor, so later
        // calls cannot change this tag.
        this.appTagOverride = request == null ? null : request.appTag;
        mainThreadChecker = new MainThreadChecker(context);
        config = new ConfigStore(this);
        clientKey = new ClientKey(this);
        // Only the client key, logger and scheduler are initialized inside the constructor; the
        // other components are created here but initialized in dispatch.
        clientKey.initialize();
        logger = new Logger(this);
        logger.initialize();
        scheduler = new SessionTracker(this);
        scheduler.initialize();
        appInfoProvider = new AppInfoProvider(this);
        database = new LocalDatabase(this);
        serviceUtils = new ServiceUtils(this);
        measurement = new ConsentTarget(this);
        eventTracker = new EventTracker(this);
        serviceClient = new MeasurementServiceClient(this);
        activityTracker = new ActivityTracker(this);
        // Handed to the scheduler last, so the task is given over only after every component field
        // has been assigned.
        scheduler.post(new ServiceDispatchTask(this, request));
    }

    /** The process's measurement app, created on first use. */
    public static AppConfig getInstance(Context context, PendingRequest request, Long startTime) {
        Preconditions.checkNotNull(context);
        // The application context is kept instead of the caller's, so the singleton never holds on
        // to a shorter-lived context.
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    // request affects only the call that creates the instance.
                    instance = new AppConfig(context.getApplicationContext(), request);
                }
            }
        }
        return instance;
    }

    /** Starts the app's components on the scheduler thread. */
    public static void dispatch(AppConfig app, PendingRequest request) {
        // Must run on the scheduler's worker thread, and the check comes before any
        // initialization.
        app.scheduler.checkOnWorkerThread();
        app.appInfoProvider.initialize();
        app.database.initialize();
        app.measurement.forceInitialize();
        app.eventTracker.initialize();
        app.serviceClient.initialize();
        app.activityTracker.initialize();
        // A mismatch is logged with both counts, and startup still completes.
        if (app.initializedComponents != app.createdComponents) {
            app.logger.getErrorLogger().log("Not all components initialized", app.createdComponents, app.initializedComponents);
        }
        // Set only after every initialize call above has returned, so ensureInitialized passes
        // only once startup has finished.
        app.started = true;
    }

    /** Releases whoever waits for the startup to finish. */
    public void finish(java.util.concurrent.CountDownLatch token) {
        token.countDown();
    }

    public void onComponentCreated() {
        createdComponents++;
    }

    public void onComponentInitialized() {
        initializedComponents++;
    }

    @Override
    public void ensureInitialized() {
        if (!started) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }

    public void assertNotMainThread() {
        // Compares loopers, so it throws on the main thread and passes on any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /**
     * Stand-in for the deferred deep link lookup: the server that answers it can't be reached
     * from here, so nothing is fetched and the retry count keeps its value.
     */
    public void fetchDeferredDeepLink() {
        logger.getDebugLogger().log("Deferred Deep Link lookup has no server to ask");
    }

    /** Connects the service client to the measurement service. */
    public void connect() {
        serviceClient.connectToService();
    }

    /** Whether measurement collects, as the app last set it; on unless turned off. */
    public boolean isCollectionEnabled() {
        // Goes through ClientKey.getPreferences, which loads the preference file on first use and
        // is marked for worker threads.
        return clientKey.getPreferences().getBoolean("measurement_enabled", true);
    }

    public boolean isLoggingEnabled() {
        return config.isLoggingEnabled();
    }

    public boolean isReferrerCachingDisabled() {
        return config.isReferrerCachingDisabled();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Settings getSettings() {
        return clock;
    }

    @Override
    public MainThreadChecker getExecutor() {
        return mainThreadChecker;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public SessionTracker getScheduler() {
        return scheduler;
    }

    public ConfigStore getConfig() {
        return config;
    }

    public ClientKey getClientKey() {
        return clientKey;
    }

    /** The component whose app the request metadata reads. */
    public MeasurementServiceBase getServiceHost() {
        // Returns the same ClientKey object as getClientKey, typed as MeasurementServiceBase.
        return clientKey;
    }

    public AppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    public String getAppTagOverride() {
        return appTagOverride;
    }

    public LocalDatabase getDatabase() {
        return database;
    }

    public ServiceUtils getServiceUtils() {
        return serviceUtils;
    }

    public ConsentTarget getMeasurement() {
        return measurement;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public MeasurementServiceClient getMeasurementServiceClient() {
        return serviceClient;
    }

    public SessionController getSessionTimer() {
        // Reads the tracker's sessionTimer field on each call instead of caching it.
        return activityTracker.sessionTimer;
    }
}
