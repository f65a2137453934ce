package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class StoreFlags {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 SERVICE_STORE_SAFELIST = FACTORY.defineBoolean("measurement.service.store_safelist", true);
    private static final FlagConfig2 SERVICE_STORE_NULL_SAFELIST = FACTORY.defineBoolean("measurement.service.store_null_safelist", true);

    private StoreFlags() {}

    public static boolean storeSafelist() {
        return (Boolean) SERVICE_STORE_SAFELIST.get();
    }

    public static boolean storeNullSafelist() {
        return (Boolean) SERVICE_STORE_NULL_SAFELIST.get();
    }
}
