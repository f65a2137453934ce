package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class Settings2 {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    public static final FlagConfig2 GETSETTINGA_FLAG = FACTORY.defineBoolean("measurement.redaction.client_ephemeral_aiid_generation", true);
    public static final FlagConfig2 GETSETTINGB_FLAG = FACTORY.defineBoolean("measurement.redaction.scion_payload_generator", true);
    public static final FlagConfig2 GETSETTINGC_FLAG = FACTORY.defineBoolean("measurement.redaction.retain_major_os_version", true);

    private Settings2() {}

    public static boolean getSettingA() {
        return (Boolean) GETSETTINGA_FLAG.get();
    }

    public static boolean getSettingB() {
        return (Boolean) GETSETTINGB_FLAG.get();
    }

    public static boolean getSettingC() {
        return (Boolean) GETSETTINGC_FLAG.get();
    }
}
