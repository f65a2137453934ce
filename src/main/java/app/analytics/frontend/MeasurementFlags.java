/*
 * Defines tunable limits, intervals, URLs and log tags as FlagConfig2 objects and serves them
 * through the MeasurementFlagSource getters. The static initializer builds all 39 flags from a
 * single FlagFactory, 34 through defineLong and 5 through defineString, each with a key and a
 * default. Every getter asks its flag for the current value on each call and then unboxes or casts
 * it; this class keeps no copies. The getters are instance methods, so the JVM has finished the
 * static block before any of them can run.
 */
package app.analytics.frontend;

public final class MeasurementFlags implements MeasurementFlagSource {
    /**
     * The fields have no initializers; they are assigned in the static block below, in that
     * block's order rather than this one.
     */
    public static final FlagConfig2 AD_ID_CACHE_TIME;
    public static final FlagConfig2 MAX_BUNDLES_PER_ITERATION;
    public static final FlagConfig2 CONFIG_CACHE_TIME;
    public static final FlagConfig2 LOG_TAG;
    public static final FlagConfig2 CONFIG_URL_AUTHORITY;
    public static final FlagConfig2 CONFIG_URL_SCHEME;
    public static final FlagConfig2 DEBUG_UPLOAD_INTERVAL;
    public static final FlagConfig2 MAX_CURRENCY_TRACKED;
    public static final FlagConfig2 MAX_STORED_EVENTS_PER_APP;
    public static final FlagConfig2 MAX_EXPERIMENT_IDS;
    public static final FlagConfig2 AUDIENCE_FILTER_RESULT_MAX_COUNT;
    public static final FlagConfig2 ALARM_MANAGER_MINIMUM_INTERVAL;
    public static final FlagConfig2 UPLOAD_MINIMUM_DELAY;
    public static final FlagConfig2 MONITORING_SAMPLE_PERIOD_MILLIS;
    public static final FlagConfig2 REALTIME_UPLOAD_INTERVAL;
    public static final FlagConfig2 REFRESH_BLACKLISTED_CONFIG_INTERVAL;
    public static final FlagConfig2 SERVICE_CONFIG_CACHE_TIME;
    public static final FlagConfig2 SERVICE_CLIENT_IDLE_DISCONNECT_MILLIS;
    public static final FlagConfig2 SERVICE_LOG_TAG;
    public static final FlagConfig2 STALE_DATA_DELETION_INTERVAL;
    public static final FlagConfig2 ATTRIBUTION_CACHE_TTL;
    public static final FlagConfig2 APP_INSTANCE_ID_REDACTION_TTL;
    public static final FlagConfig2 UPLOAD_BACKOFF_PERIOD;
    public static final FlagConfig2 INITIAL_UPLOAD_DELAY_TIME;
    public static final FlagConfig2 UPLOAD_INTERVAL;
    public static final FlagConfig2 MAX_BUNDLE_SIZE;
    public static final FlagConfig2 MAX_BUNDLES;
    public static final FlagConfig2 MAX_CONVERSIONS_PER_DAY;
    public static final FlagConfig2 MAX_ERROR_EVENTS_PER_DAY;
    public static final FlagConfig2 MAX_EVENTS_PER_BUNDLE;
    public static final FlagConfig2 MAX_EVENTS_PER_DAY;
    public static final FlagConfig2 MAX_PUBLIC_EVENTS_PER_DAY;
    public static final FlagConfig2 MAX_QUEUE_TIME;
    public static final FlagConfig2 MAX_REALTIME_EVENTS_PER_DAY;
    public static final FlagConfig2 MAX_BATCH_SIZE;
    public static final FlagConfig2 UPLOAD_RETRY_COUNT;
    public static final FlagConfig2 UPLOAD_RETRY_TIME;
    public static final FlagConfig2 UPLOAD_URL;
    public static final FlagConfig2 UPLOAD_WINDOW_INTERVAL;

    static {
        // One factory, with the measurement namespace and skipGservices() applied, is reused for
        // every definition, so changing this chain changes it for all 39 flags.
        FlagFactory skipGservices = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
        // The long getters cast get() to Long, so any flag read that way must be defined with
        // defineLong. This default of 10000 matches REALTIME_UPLOAD_INTERVAL's.
        AD_ID_CACHE_TIME = skipGservices.defineLong("measurement.ad_id_cache_time", 10000L);
        MAX_BUNDLES_PER_ITERATION = skipGservices.defineLong("measurement.max_bundles_per_iteration", 100L);
        // 86400000 is 24 times SERVICE_CONFIG_CACHE_TIME's 3600000; the two keys differ only by
        // the .service suffix.
        CONFIG_CACHE_TIME = skipGservices.defineLong("measurement.config.cache_time", 86400000L);
        // Five flags use defineString: the two log tags, the config URL scheme and authority, and
        // the upload URL. The String getters below cast get() to String.
        LOG_TAG = skipGservices.defineString("measurement.log_tag", "FA");
        CONFIG_URL_AUTHORITY = skipGservices.defineString("measurement.config.url_authority", "app-measurement.com");
        CONFIG_URL_SCHEME = skipGservices.defineString("measurement.config.url_scheme", "https");
        // 1000 is 3600 times smaller than UPLOAD_INTERVAL's default of 3600000.
        DEBUG_UPLOAD_INTERVAL = skipGservices.defineLong("measurement.upload.debug_upload_interval", 1000L);
        MAX_CURRENCY_TRACKED = skipGservices.defineLong("measurement.lifetimevalue.max_currency_tracked", 4L);
        MAX_STORED_EVENTS_PER_APP = skipGservices.defineLong("measurement.store.max_stored_events_per_app", 100000L);
        MAX_EXPERIMENT_IDS = skipGservices.defineLong("measurement.experiment.max_ids", 50L);
        AUDIENCE_FILTER_RESULT_MAX_COUNT = skipGservices.defineLong("measurement.audience.filter_result_max_count", 200L);
        ALARM_MANAGER_MINIMUM_INTERVAL = skipGservices.defineLong("measurement.alarm_manager.minimum_interval", 60000L);
        UPLOAD_MINIMUM_DELAY = skipGservices.defineLong("measurement.upload.minimum_delay", 500L);
        // Same 86400000 default as CONFIG_CACHE_TIME and STALE_DATA_DELETION_INTERVAL.
        MONITORING_SAMPLE_PERIOD_MILLIS = skipGservices.defineLong("measurement.monitoring.sample_period_millis", 86400000L);
        REALTIME_UPLOAD_INTERVAL = skipGservices.defineLong("measurement.upload.realtime_upload_interval", 10000L);
        // 604800000 is seven times 86400000, and ATTRIBUTION_CACHE_TTL uses the same value.
        REFRESH_BLACKLISTED_CONFIG_INTERVAL = skipGservices.defineLong("measurement.upload.refresh_blacklisted_config_interval", 604800000L);
        SERVICE_CONFIG_CACHE_TIME = skipGservices.defineLong("measurement.config.cache_time.service", 3600000L);
        SERVICE_CLIENT_IDLE_DISCONNECT_MILLIS = skipGservices.defineLong("measurement.service_client.idle_disconnect_millis", 5000L);
        SERVICE_LOG_TAG = skipGservices.defineString("measurement.log_tag.service", "FA-SVC");
        STALE_DATA_DELETION_INTERVAL = skipGservices.defineLong("measurement.upload.stale_data_deletion_interval", 86400000L);
        ATTRIBUTION_CACHE_TTL = skipGservices.defineLong("measurement.sdk.attribution.cache.ttl", 604800000L);
        // 7200000 is twice the 3600000 used by UPLOAD_INTERVAL and UPLOAD_WINDOW_INTERVAL.
        APP_INSTANCE_ID_REDACTION_TTL = skipGservices.defineLong("measurement.redaction.app_instance_id.ttl", 7200000L);
        // 43200000 is half of 86400000.
        UPLOAD_BACKOFF_PERIOD = skipGservices.defineLong("measurement.upload.backoff_period", 43200000L);
        // 15000 is thirty times UPLOAD_MINIMUM_DELAY's 500.
        INITIAL_UPLOAD_DELAY_TIME = skipGservices.defineLong("measurement.upload.initial_upload_delay_time", 15000L);
        UPLOAD_INTERVAL = skipGservices.defineLong("measurement.upload.interval", 3600000L);
        // 65536, which is 2 to the 16th, is also the MAX_BATCH_SIZE default.
        MAX_BUNDLE_SIZE = skipGservices.defineLong("measurement.upload.max_bundle_size", 65536L);
        MAX_BUNDLES = skipGservices.defineLong("measurement.upload.max_bundles", 100L);
        MAX_CONVERSIONS_PER_DAY = skipGservices.defineLong("measurement.upload.max_conversions_per_day", 500L);
        MAX_ERROR_EVENTS_PER_DAY = skipGservices.defineLong("measurement.upload.max_error_events_per_day", 1000L);
        MAX_EVENTS_PER_BUNDLE = skipGservices.defineLong("measurement.upload.max_events_per_bundle", 1000L);
        // 100000 matches MAX_STORED_EVENTS_PER_APP; MAX_PUBLIC_EVENTS_PER_DAY below is half of it,
        // at 50000.
        MAX_EVENTS_PER_DAY = skipGservices.defineLong("measurement.upload.max_events_per_day", 100000L);
        MAX_PUBLIC_EVENTS_PER_DAY = skipGservices.defineLong("measurement.upload.max_public_events_per_day", 50000L);
        // 2419200000 is larger than Integer.MAX_VALUE, 2147483647, so it needs the long literal
        // suffix and a long flag; it equals 28 times 86400000.
        MAX_QUEUE_TIME = skipGservices.defineLong("measurement.upload.max_queue_time", 2419200000L);
        // At 10, this is the smallest of the per-day caps defined here.
        MAX_REALTIME_EVENTS_PER_DAY = skipGservices.defineLong("measurement.upload.max_realtime_events_per_day", 10L);
        MAX_BATCH_SIZE = skipGservices.defineLong("measurement.upload.max_batch_size", 65536L);
        UPLOAD_RETRY_COUNT = skipGservices.defineLong("measurement.upload.retry_count", 6L);
        // 1800000 is half of UPLOAD_INTERVAL's 3600000.
        UPLOAD_RETRY_TIME = skipGservices.defineLong("measurement.upload.retry_time", 1800000L);
        UPLOAD_URL = skipGservices.defineString("measurement.upload.url", "https://app-measurement.com/a");
        UPLOAD_WINDOW_INTERVAL = skipGservices.defineLong("measurement.upload.window_interval", 3600000L);
    }

    /**
     * Nothing is cached here: each call goes back to the FlagConfig2, and longValue() would throw
     * NullPointerException if get() returned null. Every long getter below works the same way.
     */
    @Override
    public final long monitoringSamplePeriodMillis() {
        return ((Long) MONITORING_SAMPLE_PERIOD_MILLIS.get()).longValue();
    }

    @Override
    public final long adIdCacheTime() {
        return ((Long) AD_ID_CACHE_TIME.get()).longValue();
    }

    @Override
    public final long maxBundlesPerIteration() {
        return ((Long) MAX_BUNDLES_PER_ITERATION.get()).longValue();
    }

    @Override
    public final long staleDataDeletionInterval() {
        return ((Long) STALE_DATA_DELETION_INTERVAL.get()).longValue();
    }

    @Override
    public final long realtimeUploadInterval() {
        return ((Long) REALTIME_UPLOAD_INTERVAL.get()).longValue();
    }

    @Override
    public final long refreshBlacklistedConfigInterval() {
        return ((Long) REFRESH_BLACKLISTED_CONFIG_INTERVAL.get()).longValue();
    }

    @Override
    public final long serviceClientIdleDisconnectMillis() {
        return ((Long) SERVICE_CLIENT_IDLE_DISCONNECT_MILLIS.get()).longValue();
    }

    @Override
    public final long configCacheTime() {
        return ((Long) CONFIG_CACHE_TIME.get()).longValue();
    }

    @Override
    public final long uploadRetryTime() {
        return ((Long) UPLOAD_RETRY_TIME.get()).longValue();
    }

    @Override
    public final long maxEventsPerBundle() {
        return ((Long) MAX_EVENTS_PER_BUNDLE.get()).longValue();
    }

    @Override
    public final long appInstanceIdRedactionTtl() {
        return ((Long) APP_INSTANCE_ID_REDACTION_TTL.get()).longValue();
    }

    @Override
    public final long audienceFilterResultMaxCount() {
        return ((Long) AUDIENCE_FILTER_RESULT_MAX_COUNT.get()).longValue();
    }

    /**
     * Among the per-day caps read here, this one has the largest default, 100000.
     */
    @Override
    public final long maxEventsPerDay() {
        return ((Long) MAX_EVENTS_PER_DAY.get()).longValue();
    }

    @Override
    public final long alarmManagerMinimumInterval() {
        return ((Long) ALARM_MANAGER_MINIMUM_INTERVAL.get()).longValue();
    }

    @Override
    public final long uploadBackoffPeriod() {
        return ((Long) UPLOAD_BACKOFF_PERIOD.get()).longValue();
    }

    @Override
    public final long uploadWindowInterval() {
        return ((Long) UPLOAD_WINDOW_INTERVAL.get()).longValue();
    }

    @Override
    public final long maxConversionsPerDay() {
        return ((Long) MAX_CONVERSIONS_PER_DAY.get()).longValue();
    }

    @Override
    public final long maxErrorEventsPerDay() {
        return ((Long) MAX_ERROR_EVENTS_PER_DAY.get()).longValue();
    }

    /**
     * Has the same 65536 default as maxBundleSize, but it is read from a separate key.
     */
    @Override
    public final long maxBatchSize() {
        return ((Long) MAX_BATCH_SIZE.get()).longValue();
    }

    @Override
    public final long maxStoredEventsPerApp() {
        return ((Long) MAX_STORED_EVENTS_PER_APP.get()).longValue();
    }

    @Override
    public final long maxExperimentIds() {
        return ((Long) MAX_EXPERIMENT_IDS.get()).longValue();
    }

    @Override
    public final long uploadRetryCount() {
        return ((Long) UPLOAD_RETRY_COUNT.get()).longValue();
    }

    /**
     * This is the only default here above the int range: narrowing 2419200000 to int gives
     * -1875767296, so callers must keep it as a long.
     */
    @Override
    public final long maxQueueTime() {
        return ((Long) MAX_QUEUE_TIME.get()).longValue();
    }

    @Override
    public final long attributionCacheTtl() {
        return ((Long) ATTRIBUTION_CACHE_TTL.get()).longValue();
    }

    @Override
    public final long maxBundleSize() {
        return ((Long) MAX_BUNDLE_SIZE.get()).longValue();
    }

    @Override
    public final long maxBundles() {
        return ((Long) MAX_BUNDLES.get()).longValue();
    }

    @Override
    public final long debugUploadInterval() {
        return ((Long) DEBUG_UPLOAD_INTERVAL.get()).longValue();
    }

    @Override
    public final long maxCurrencyTracked() {
        return ((Long) MAX_CURRENCY_TRACKED.get()).longValue();
    }

    @Override
    public final long maxRealtimeEventsPerDay() {
        return ((Long) MAX_REALTIME_EVENTS_PER_DAY.get()).longValue();
    }

    /**
     * The String getters only cast, so whatever get() returns, null included, reaches the caller
     * unchanged.
     */
    @Override
    public final String configUrlScheme() {
        return (String) CONFIG_URL_SCHEME.get();
    }

    @Override
    public final String configUrlAuthority() {
        return (String) CONFIG_URL_AUTHORITY.get();
    }

    @Override
    public final long uploadMinimumDelay() {
        return ((Long) UPLOAD_MINIMUM_DELAY.get()).longValue();
    }

    @Override
    public final long initialUploadDelayTime() {
        return ((Long) INITIAL_UPLOAD_DELAY_TIME.get()).longValue();
    }

    @Override
    public final long maxPublicEventsPerDay() {
        return ((Long) MAX_PUBLIC_EVENTS_PER_DAY.get()).longValue();
    }

    /**
     * Unlike configUrlScheme and configUrlAuthority, this default is a complete URL string.
     */
    @Override
    public final String uploadUrl() {
        return (String) UPLOAD_URL.get();
    }

    /**
     * Default 3600000, shared with UPLOAD_WINDOW_INTERVAL and SERVICE_CONFIG_CACHE_TIME.
     */
    @Override
    public final long uploadInterval() {
        return ((Long) UPLOAD_INTERVAL.get()).longValue();
    }
}
