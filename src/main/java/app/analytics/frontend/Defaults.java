package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class Defaults {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    public static final FlagConfig2 GETDEFAULT_FLAG = FACTORY.defineBoolean("measurement.service.click_identifier_control", false);

    private Defaults() {}

    public static boolean getDefault() {
        return (Boolean) GETDEFAULT_FLAG.get();
    }
}
