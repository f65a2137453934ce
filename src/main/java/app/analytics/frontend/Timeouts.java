package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class Timeouts {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    public static final FlagConfig2 GETTIMEOUT_FLAG = FACTORY.defineBoolean("measurement.collection.enable_session_stitching_token.service_new", true);

    private Timeouts() {}

    public static boolean getTimeout() {
        return (Boolean) GETTIMEOUT_FLAG.get();
    }
}
