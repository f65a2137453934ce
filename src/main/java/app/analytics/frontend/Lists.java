package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class Lists {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    public static final FlagConfig2 CREATE_FLAG = FACTORY.defineBoolean("measurement.integration.disable_firebase_instance_id", false);

    private Lists() {}

    public static boolean create() {
        return (Boolean) CREATE_FLAG.get();
    }
}
