package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class Options {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    public static final FlagConfig2 REFRESH_FLAG = FACTORY.defineBoolean("measurement.audience.refresh_event_count_filters_timestamp", false);
    public static final FlagConfig2 USEBUNDLEENDTIMESTAMP_FLAG = FACTORY.defineBoolean("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
    public static final FlagConfig2 GETOPTION_FLAG = FACTORY.defineBoolean("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);

    private Options() {}

    public static boolean refresh() {
        return (Boolean) REFRESH_FLAG.get();
    }

    public static boolean useBundleEndTimestamp() {
        return (Boolean) USEBUNDLEENDTIMESTAMP_FLAG.get();
    }

    public static boolean getOption() {
        return (Boolean) GETOPTION_FLAG.get();
    }
}
