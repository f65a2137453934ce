package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class StoreFlags {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    public static final FlagConfig2 STORESAFELIST_FLAG = FACTORY.defineBoolean("measurement.service.store_safelist", true);
    public static final FlagConfig2 STORENULLSAFELIST_FLAG = FACTORY.defineBoolean("measurement.service.store_null_safelist", true);

    private StoreFlags() {}

    public static boolean storeSafelist() {
        return (Boolean) STORESAFELIST_FLAG.get();
    }

    public static boolean storeNullSafelist() {
        return (Boolean) STORENULLSAFELIST_FLAG.get();
    }
}
