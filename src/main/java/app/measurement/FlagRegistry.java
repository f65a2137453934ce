/*
 * Builds a fixed registry of configuration flags during class initialization and offers a way to
 * read published overrides for them. The static block creates each Flag through createFlag, which
 * also appends it to the shared allFlags list, so the list's order follows the order of the calls
 * below. Each flag pairs a string key with two values and an optional Supplier. Supplier classes
 * such as DefaultSupplier and ValueSupplier read allFlags before returning, and that read forces
 * this class to finish initializing first. readRemoteFlags works separately, querying a content
 * resolver for overrides in one fixed namespace.
 */
package app.measurement;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics.frontend.FlagConfig2;
import app.analytics.frontend.FlagsProvider;
import app.analytics.frontend.Namespace;

/**
 * All state is static, so instances made through the implicit public constructor carry nothing of
 * their own.
 */
public final class FlagRegistry {
    /**
     * This field must stay above the static block because static initializers run in textual
     * order: declared later, it would still be null when createFlag calls add, and class
     * initialization would fail. Collections.synchronizedList locks single calls only, so code
     * that iterates the list must synchronize on the list itself.
     */
    public static final List allFlags = Collections.synchronizedList(new ArrayList<>());
    public static final Set flagKeys = Collections.synchronizedSet(new HashSet<>());

    /**
     * Every Flag field is a blank static final, so the compiler requires each one to be assigned
     * exactly once in the static block below. A name added here without a matching assignment will
     * not compile.
     */
    public static final Flag adIdCacheTime,configCacheTime,eTagRedaction,disableFirebaseInstanceId,initialUploadDelayTime,monitoringSamplePeriod,
    storageConsentSupportVersion,uploadMaxEventsPerDay,uploadMaxErrorEventsPerDay,uploadMaxPublicEventsPerDay,uploadMaxConversionsPerDay,
    uploadMaxRealtimeEventsPerDay,uploadInterval,debugUploadInterval,realtimeUploadInterval,storeMaxStoredEventsPerApp,minimumDelay, alarmManagerMinimumInterval,
    staleDataDeletionInterval,refreshBlacklistedConfigInterval,useBundleEndTimestamp,sdkAttributionCacheTtl,appInstanceIdTtl,useBundleTimestampForEventCount,
    lastDeepLinkReferrerCampaign,appInBackgroundParameter,clientSessionIdEnabled,syntheticDataMitigation;
    public static final Flag uploadUrl, windowInterval, updateWithAnalyticsFix, firebaseFeatureRollout,qualityChecksum, refreshEventCountFiltersTimestamp,
     sessionsCheckOnReset,clickIdentifierControlDev,clickIdentifierControl,sessionStitchingTokenEnabled,testBooleanFlag;
    public static final Flag experimentMaxIds, dynamicFiltersOobFix, configUrlScheme, configUrlAuthority, uploadMaxBundles,uploadMaxBatchSize,uploadMaxBundleSize, uploadMaxEventsPerBundle, backoffPeriod,
     maxQueueTime, maxCurrencyTracked, filterResultMaxCount, maxPublicUserProperties,maxEventNameCardinality,maxPublicEventParams,maxBundlesPerIteration, logEventAndBundleV2,clearGlobalParamsOnUninstall,
    clientEphemeralAiidGeneration, scionPayloadGenerator, retainMajorOsVersion, storeNullSafelist,storeSafelist,sessionStitchingServiceToken,sessionStitchingServiceTokenNew,sessionStitchingClientDev;
    public static final Flag retrieveDeeplinkFromBow;

    public static final Flag retryTime, retryCount;

    /**
     * The test flags carry values that differ from one another ("---", -1L, -2, -3.0D, and false
     * for testBooleanFlag), one for each boxed type String, Long, Integer, Double and Boolean.
     */
    public static final Flag testStringFlag, testLongFlag, testIntFlag,testDoubleFlag,serviceIdleDisconnectMillis;
    static {
        // createFlag takes plain Objects, so each literal is autoboxed by its form: 10000L becomes
        // a Long, 100 an Integer, -3.0D a Double and true a Boolean. Adding or dropping an L
        // suffix changes the runtime type stored in the Flag, and any reader that casts the value
        // would have to match it.
        adIdCacheTime = createFlag("measurement.ad_id_cache_time", 10000L, 10000L, ValueSupplierF.INSTANCE);
        monitoringSamplePeriod = createFlag("measurement.monitoring.sample_period_millis", 86400000L, 86400000L, SecondValueSupplier.INSTANCE);
        // This is the only call whose two values differ: 86400000L first and 3600000L second, a
        // factor of 24. Every other call passes the same value twice.
        configCacheTime = createFlag("measurement.config.cache_time", 86400000L, 3600000L, ValueSupplierC.INSTANCE);
        configUrlScheme = createFlag("measurement.config.url_scheme", "https", "https", ConfigUrlSchemeSupplier.INSTANCE);
        configUrlAuthority = createFlag("measurement.config.url_authority", "app-measurement.com", "app-measurement.com", ConfigUrlAuthoritySupplier.INSTANCE);
        uploadMaxBundles = createFlag("measurement.upload.max_bundles", 100, 100, UploadMaxBundlesSupplier.INSTANCE);
        // The batch size cap and the bundle size cap on the next line both start at 65536 (64 ×
        // 1024), and both are boxed as Integer.
        uploadMaxBatchSize = createFlag("measurement.upload.max_batch_size", 65536, 65536, IntSupplierCountersB.INSTANCE);
        uploadMaxBundleSize = createFlag("measurement.upload.max_bundle_size", 65536,65536, IntValueSupplier.INSTANCE);
        uploadMaxEventsPerBundle = createFlag("measurement.upload.max_events_per_bundle", 1000,1000, CountSupplier.INSTANCE);
        uploadMaxEventsPerDay = createFlag("measurement.upload.max_events_per_day", 100000, 100000, UploadMaxEventsPerDaySupplier.INSTANCE);
        uploadMaxErrorEventsPerDay = createFlag("measurement.upload.max_error_events_per_day", 1000,1000, UploadMaxErrorEventsPerDaySupplier.INSTANCE);
        uploadMaxPublicEventsPerDay = createFlag("measurement.upload.max_public_events_per_day", 50000, 50000, UploadMaxPublicEventsPerDaySupplier.INSTANCE);
        uploadMaxConversionsPerDay = createFlag("measurement.upload.max_conversions_per_day", 10000, 10000, UploadMaxConversionsPerDaySupplier.INSTANCE);
        uploadMaxRealtimeEventsPerDay = createFlag("measurement.upload.max_realtime_events_per_day", 10, 10, IntSupplierCounters.INSTANCE);
        storeMaxStoredEventsPerApp = createFlag("measurement.store.max_stored_events_per_app", 100000, 100000, ConfigIntSupplier.INSTANCE);
        // ValueSupplier.get reads FlagRegistry.allFlags and then returns Counters.getValue(), so
        // this flag's supplier yields that call's result and not the string literal passed here.
        uploadUrl = createFlag("measurement.upload.url", "https://app-measurement.com/a","https://app-measurement.com/a", ValueSupplier.INSTANCE);
        backoffPeriod = createFlag("measurement.upload.backoff_period", 43200000L, 43200000L, FirstValueSupplier.INSTANCE);
        // DefaultSupplier exposes its singleton as lowercase instance, unlike the INSTANCE fields
        // used elsewhere. Its get touches allFlags and then returns
        // Counters.uploadWindowInterval().
        windowInterval = createFlag("measurement.upload.window_interval", 3600000L, 3600000L, DefaultSupplier.instance);
        uploadInterval = createFlag("measurement.upload.interval", 3600000L, 3600000L, SequenceNumberSupplier.INSTANCE);
        realtimeUploadInterval = createFlag("measurement.upload.realtime_upload_interval", 10000L, 10000L, ThirdValueSupplier.INSTANCE);
        debugUploadInterval = createFlag("measurement.upload.debug_upload_interval", 1000L, 1000L, SeventhValueSupplier.INSTANCE);
        minimumDelay = createFlag("measurement.upload.minimum_delay", 500L, 500L, FourthValueSupplier.INSTANCE);
        alarmManagerMinimumInterval = createFlag("measurement.alarm_manager.minimum_interval", 60000L, 60000L, SixthValueSupplier.INSTANCE);
        staleDataDeletionInterval = createFlag("measurement.upload.stale_data_deletion_interval", 86400000L, 86400000L, FifthValueSupplier.INSTANCE);
        refreshBlacklistedConfigInterval = createFlag("measurement.upload.refresh_blacklisted_config_interval", 604800000L, 604800000L, ValueSupplierD.INSTANCE);
        initialUploadDelayTime = createFlag("measurement.upload.initial_upload_delay_time", 15000L, 15000L, ValueSupplierE.INSTANCE);
        retryTime = createFlag("measurement.upload.retry_time", 1800000L, 1800000L, ValueSupplierA.INSTANCE);
        retryCount = createFlag("measurement.upload.retry_count", 6, 6, IntSupplierA.INSTANCE);
        // The value 2419200000 exceeds Integer.MAX_VALUE (2147483647), so the L suffix is required
        // for this literal to compile, and the value boxes to Long.
        maxQueueTime = createFlag("measurement.upload.max_queue_time", 2419200000L, 2419200000L, ValueSupplierB.INSTANCE);
        maxCurrencyTracked = createFlag("measurement.lifetimevalue.max_currency_tracked", 4, 4, MaxCurrencyTrackedSupplier.INSTANCE);
        filterResultMaxCount = createFlag("measurement.audience.filter_result_max_count", 200, 200, IntSupplierB.INSTANCE);
        // The next three flags have no value supplier.
        maxPublicUserProperties = createFlag("measurement.upload.max_public_user_properties", 25, 25, null);
        maxEventNameCardinality = createFlag("measurement.upload.max_event_name_cardinality", 500, 500, null);
        maxPublicEventParams = createFlag("measurement.upload.max_public_event_params", 25, 25, null);
        serviceIdleDisconnectMillis = createFlag("measurement.service_client.idle_disconnect_millis", 5000L, 5000L, ServiceIdleDisconnectSupplier.INSTANCE);
        testBooleanFlag = createFlag("measurement.test.boolean_flag", false, false, TestBooleanFlagSupplier.INSTANCE);
        testStringFlag = createFlag("measurement.test.string_flag", "---", "---", TestStringFlagSupplier.INSTANCE);
        testLongFlag = createFlag("measurement.test.long_flag", -1L, -1L, TestLongFlagSupplier.INSTANCE);
        testIntFlag = createFlag("measurement.test.int_flag", -2, -2, TestIntFlagSupplier.INSTANCE);
        testDoubleFlag = createFlag("measurement.test.double_flag", -3.0D, -3.0D, TestDoubleFlagSupplier.INSTANCE);
        experimentMaxIds = createFlag("measurement.experiment.max_ids", 50, 50, ExperimentMaxIdsSupplier.INSTANCE);
        maxBundlesPerIteration = createFlag("measurement.max_bundles_per_iteration", 100, 100, MaxBundlesPerIterationSupplier.INSTANCE);
        sdkAttributionCacheTtl = createFlag("measurement.sdk.attribution.cache.ttl", 604800000L, 604800000L, SdkAttributionCacheTtlSupplier.INSTANCE);
        appInstanceIdTtl = createFlag("measurement.redaction.app_instance_id.ttl", 7200000L, 7200000L, AppInstanceIdTtlSupplier.INSTANCE);
        logEventAndBundleV2 = createFlag("measurement.collection.log_event_and_bundle_v2", true, true, LogEventAndBundleV2Supplier.INSTANCE);
        // qualityChecksum is a fourth flag created with a null supplier, in addition to the three
        // noted above.
        qualityChecksum = createFlag("measurement.quality.checksum", false, false, null);
        useBundleEndTimestamp = createFlag("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false, false, UseBundleEndTimestampSupplier.INSTANCE);
        // DefaultProvider.instance is accepted here only because its type is assignable to
        // Supplier, the parameter type of createFlag.
        refreshEventCountFiltersTimestamp = createFlag("measurement.audience.refresh_event_count_filters_timestamp", false, false, DefaultProvider.instance);
        useBundleTimestampForEventCount = createFlag("measurement.audience.use_bundle_timestamp_for_event_count_filters", false, false, ValueSupplierOptions.INSTANCE);
        retrieveDeeplinkFromBow = createFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true, true, ValueSupplierG.INSTANCE);
        lastDeepLinkReferrerCampaign = createFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false, false, LastDeepLinkReferrerCampaignSupplier.INSTANCE);
        appInBackgroundParameter = createFlag("measurement.lifecycle.app_in_background_parameter", false, false, AppInBackgroundParameterSupplier.INSTANCE);
        disableFirebaseInstanceId = createFlag("measurement.integration.disable_firebase_instance_id", false, false, ListSupplier.INSTANCE);
        updateWithAnalyticsFix = createFlag("measurement.collection.service.update_with_analytics_fix", false, false, UpdateWithAnalyticsFixSupplier.INSTANCE);
        firebaseFeatureRollout = createFlag("measurement.client.firebase_feature_rollout.v1.enable", true, true, FirebaseFeatureRolloutSupplier.INSTANCE);
        sessionsCheckOnReset = createFlag("measurement.client.sessions.check_on_reset_and_enable2", true, true, SessionsCheckOnResetSupplier.INSTANCE);
        syntheticDataMitigation = createFlag("measurement.collection.synthetic_data_mitigation", false, false, SyntheticDataMitigationSupplier.INSTANCE);
        // This value is passed as the Integer 203600, not as a Long like the time values above.
        storageConsentSupportVersion = createFlag("measurement.service.storage_consent_support_version", 203600, 203600, StorageConsentSupportVersionSupplier.INSTANCE);
        clickIdentifierControlDev = createFlag("measurement.client.click_identifier_control.dev", false, false, ClickIdentifierControlDevSupplier.INSTANCE);
        clickIdentifierControl = createFlag("measurement.service.click_identifier_control", false, false, ValueSupplierDefaults.INSTANCE);
        storeNullSafelist = createFlag("measurement.service.store_null_safelist", true, true, StoreNullSafelistSupplier.INSTANCE);
        storeSafelist = createFlag("measurement.service.store_safelist", true, true, StoreSafelistSupplier.INSTANCE);
        sessionStitchingServiceToken = createFlag("measurement.collection.enable_session_stitching_token.service", false, false, SessionStitchingServiceSupplier.INSTANCE);
        sessionStitchingServiceTokenNew = createFlag("measurement.collection.enable_session_stitching_token.service_new", true, true, ValueSupplierTimeouts.INSTANCE);
        sessionStitchingClientDev = createFlag("measurement.collection.enable_session_stitching_token.client.dev", true, true, ValueSupplierH.INSTANCE);
        sessionStitchingTokenEnabled = createFlag("measurement.session_stitching_token_enabled", false, false, ValueSupplierI.INSTANCE);
        eTagRedaction = createFlag("measurement.redaction.e_tag", true, true, ETagSupplier.INSTANCE);
        clientEphemeralAiidGeneration = createFlag("measurement.redaction.client_ephemeral_aiid_generation", true, true, ValueSupplierSettingsA.INSTANCE);
        retainMajorOsVersion = createFlag("measurement.redaction.retain_major_os_version", true, true, ValueSupplierSettingsC.INSTANCE);
        scionPayloadGenerator = createFlag("measurement.redaction.scion_payload_generator", true, true, ValueSupplierSettingsB.INSTANCE);
        dynamicFiltersOobFix = createFlag("measurement.audience.dynamic_filters.oob_fix", true, true, LazyValueSupplier.INSTANCE);
        clearGlobalParamsOnUninstall = createFlag("measurement.service.clear_global_params_on_uninstall", true, true, ValueSupplierFlags.INSTANCE);
        clientSessionIdEnabled = createFlag("measurement.sessionid.enable_client_session_id", true, true, ValueSupplierLimits.INSTANCE);
    }
    /**
     * Registration is a side effect of this call: it wraps the arguments in a new Flag, with null
     * as the constructor's fifth argument, and appends that Flag to allFlags. Keys are not checked
     * against existing entries, so two calls with the same key leave two Flags in the list. Calls
     * made after class initialization land in the same list.
     */
    public static Flag createFlag( String key,Object flag,Object flag1,Supplier flagValueSupplier) {
        Flag flag2 = new Flag(key,flag,flag1,flagValueSupplier,null);
        allFlags.add(flag2);
        return flag2;
    }

    /**
     * @return every registered flag
     */
    public static List getAllFlags() {
        // Returns the live synchronized list itself, not a copy, so callers see later createFlag
        // calls and can also modify the list. Iterating it requires holding the list's lock.
        return allFlags;
    }

    /**
     * Reads the flag overrides published for the measurement namespace.
     * @param context context whose content resolver is queried
     * @return the overrides, or an empty map when none are available
     */
    public static Map readRemoteFlags(Context context) {
        // Builds a provider from the context's content resolver, a fixed namespace, and
        // FlagConfig2::notifyFlagsChanged passed as a method reference. A null context throws
        // NullPointerException at getContentResolver before anything else runs.
        FlagsProvider flags = FlagsProvider.create(context.getContentResolver(), Namespace.of("com.google.android.gms.measurement"), FlagConfig2::notifyFlagsChanged);
        // A null provider maps to Collections.emptyMap(), which is immutable, so callers must not
        // put entries into the result.
        return (flags == null) ? Collections.emptyMap() : flags.getFlags();
    }
}
