/*
 * Defines three boolean audience flags on one FlagFactory, built over the measurement namespace
 * URI with skipGservices, each with the default false. Each getter casts the flag's value to
 * Boolean and unboxes it.
 */
package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class Options {
    /**
     * FACTORY must stay above the flag fields, because static initializers run top to bottom.
     * Moved below them, it would still be null when defineBoolean is called.
     */
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 AUDIENCE_REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP = FACTORY.defineBoolean("measurement.audience.refresh_event_count_filters_timestamp", false);
    private static final FlagConfig2 AUDIENCE_USE_BUNDLE_END_TIMESTAMP_FOR_NON_SEQUENCE_PROPERTY_FILTERS = FACTORY.defineBoolean("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
    private static final FlagConfig2 AUDIENCE_USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS = FACTORY.defineBoolean("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);

    private Options() {}

    public static boolean refresh() {
        return (Boolean) AUDIENCE_REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP.get();
    }

    public static boolean useBundleEndTimestamp() {
        return (Boolean) AUDIENCE_USE_BUNDLE_END_TIMESTAMP_FOR_NON_SEQUENCE_PROPERTY_FILTERS.get();
    }

    /**
     * Reads the use_bundle_timestamp_for_event_count_filters flag.
     */
    public static boolean getOption() {
        return (Boolean) AUDIENCE_USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS.get();
    }
}
