package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class MiscFlags {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    public static final FlagConfig2 VALUEG_FLAG = FACTORY.defineBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    private MiscFlags() {}

    public static boolean valueG() {
        return (Boolean) VALUEG_FLAG.get();
    }
}
