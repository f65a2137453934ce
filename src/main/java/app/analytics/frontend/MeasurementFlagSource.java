/*
 * Declares one getter per measurement setting, with no default or range of its own; all but three
 * return long, while configUrlScheme, configUrlAuthority and uploadUrl return strings.
 */
package app.analytics.frontend;

/** The measurement flags, one getter each. */
public interface MeasurementFlagSource {
    long monitoringSamplePeriodMillis();

    long adIdCacheTime();

    long maxBundlesPerIteration();

    long staleDataDeletionInterval();

    long realtimeUploadInterval();

    long refreshBlacklistedConfigInterval();

    long serviceClientIdleDisconnectMillis();

    long configCacheTime();

    long uploadRetryTime();

    long maxEventsPerBundle();

    long appInstanceIdRedactionTtl();

    long audienceFilterResultMaxCount();

    long maxEventsPerDay();

    long alarmManagerMinimumInterval();

    long uploadBackoffPeriod();

    long uploadWindowInterval();

    long maxConversionsPerDay();

    long maxErrorEventsPerDay();

    long maxBatchSize();

    long maxStoredEventsPerApp();

    long maxExperimentIds();

    long uploadRetryCount();

    long maxQueueTime();

    long attributionCacheTtl();

    long maxBundleSize();

    long maxBundles();

    long debugUploadInterval();

    long maxCurrencyTracked();

    long maxRealtimeEventsPerDay();

    /**
     * Scheme and authority come from separate getters, unlike uploadUrl, which is a single string.
     */
    String configUrlScheme();

    String configUrlAuthority();

    long uploadMinimumDelay();

    long initialUploadDelayTime();

    long maxPublicEventsPerDay();

    String uploadUrl();

    long uploadInterval();
}
