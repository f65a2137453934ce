/*
 * Exposes measurement settings as static getters. Each getter calls INSTANCE.get(), which reads
 * from one provider built around a single MeasurementFlags and casts the result to
 * MeasurementFlagSource. Each getter then returns one property of that source unchanged: a long,
 * or a String for the config URL parts and the upload URL. Because every getter goes through the
 * shared INSTANCE, changing how provider is wrapped changes the answer of all of them at once.
 */
package app.analytics.frontend;

/** Static getters over one shared, memoized set of measurement flags. */
public final class Counters implements ValueSupplier2 {
    public static final Counters INSTANCE = new Counters();

    /**
     * The flags are wrapped first by wrapValue and then by wrapSerializable. Only INSTANCE is
     * created here, so one provider and one MeasurementFlags serve the whole class.
     */
    public final ValueSupplier2 provider = ValueWrappers.wrapSerializable(ValueWrappers.wrapValue(new MeasurementFlags()));

    @Override
    public MeasurementFlagSource get() {
        // The cast throws ClassCastException if the provider ever supplies something other than a
        // MeasurementFlagSource.
        return (MeasurementFlagSource) provider.get();
    }

    /**
     * Getter names do not follow the property they read; getSixthValue returns
     * alarmManagerMinimumInterval. Check the delegated call, not the getter name, before changing
     * a caller.
     */
    public static long getSixthValue() {
        return INSTANCE.get().alarmManagerMinimumInterval();
    }

    public static long appInstanceIdTtl() {
        return INSTANCE.get().appInstanceIdRedactionTtl();
    }

    public static long getSeventhValue() {
        return INSTANCE.get().debugUploadInterval();
    }

    public static long getCountB() {
        return INSTANCE.get().maxBatchSize();
    }

    public static long uploadMaxErrorEventsPerDay() {
        return INSTANCE.get().maxErrorEventsPerDay();
    }

    public static long getSecondValue() {
        return INSTANCE.get().monitoringSamplePeriodMillis();
    }

    public static long valueD() {
        return INSTANCE.get().refreshBlacklistedConfigInterval();
    }

    public static long longValueB() {
        return INSTANCE.get().audienceFilterResultMaxCount();
    }

    public static long uploadMaxConversionsPerDay() {
        return INSTANCE.get().maxConversionsPerDay();
    }

    /**
     * Returns text rather than a long, as configUrlScheme and getValue also do.
     */
    public static String configUrlAuthority() {
        return INSTANCE.get().configUrlAuthority();
    }

    public static long getFifthValue() {
        return INSTANCE.get().staleDataDeletionInterval();
    }

    public static long getCountLimit() {
        return INSTANCE.get().maxBundleSize();
    }

    public static long valueA() {
        return INSTANCE.get().uploadRetryTime();
    }

    public static long sdkAttributionCacheTtl() {
        return INSTANCE.get().attributionCacheTtl();
    }

    public static long maxBundlesPerIteration() {
        return INSTANCE.get().maxBundlesPerIteration();
    }

    public static long getFourthValue() {
        return INSTANCE.get().uploadMinimumDelay();
    }

    public static long getSizeLimit() {
        return INSTANCE.get().maxStoredEventsPerApp();
    }

    public static long maxCurrencyTracked() {
        return INSTANCE.get().maxCurrencyTracked();
    }

    public static long valueC() {
        return INSTANCE.get().configCacheTime();
    }

    public static String configUrlScheme() {
        return INSTANCE.get().configUrlScheme();
    }

    public static long getCount() {
        return INSTANCE.get().maxRealtimeEventsPerDay();
    }

    public static long longValueA() {
        return INSTANCE.get().uploadRetryCount();
    }

    public static long uploadMaxBundles() {
        return INSTANCE.get().maxBundles();
    }

    public static long uploadWindowInterval() {
        return INSTANCE.get().uploadWindowInterval();
    }

    public static long valueB() {
        return INSTANCE.get().maxQueueTime();
    }

    public static long valueF() {
        return INSTANCE.get().adIdCacheTime();
    }

    public static long getThirdValue() {
        return INSTANCE.get().realtimeUploadInterval();
    }

    public static long uploadMaxPublicEventsPerDay() {
        return INSTANCE.get().maxPublicEventsPerDay();
    }

    public static long serviceIdleDisconnect() {
        return INSTANCE.get().serviceClientIdleDisconnectMillis();
    }

    public static long valueE() {
        return INSTANCE.get().initialUploadDelayTime();
    }

    public static long experimentMaxIds() {
        return INSTANCE.get().maxExperimentIds();
    }

    /**
     * Returns the upload URL as text, even though its name gives no hint of that.
     */
    public static String getValue() {
        return INSTANCE.get().uploadUrl();
    }

    public static long getSequenceNumber() {
        return INSTANCE.get().uploadInterval();
    }

    public static long getFirstValue() {
        return INSTANCE.get().uploadBackoffPeriod();
    }

    public static long maxEventsPerBundle() {
        return INSTANCE.get().maxEventsPerBundle();
    }

    public static long uploadMaxEventsPerDay() {
        return INSTANCE.get().maxEventsPerDay();
    }
}
