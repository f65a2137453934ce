/*
 * Holds one boolean collection-service measurement flag, default false, defined once through a
 * factory built with skipGservices, and reads it through a static getter.
 */
package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class AnalyticsFlags {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 COLLECTION_SERVICE_UPDATE_WITH_ANALYTICS_FIX = FACTORY.defineBoolean("measurement.collection.service.update_with_analytics_fix", false);

    private AnalyticsFlags() {}

    public static boolean updateWithAnalyticsFix() {
        return (Boolean) COLLECTION_SERVICE_UPDATE_WITH_ANALYTICS_FIX.get();
    }
}
