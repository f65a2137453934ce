package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class Settings2 {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 REDACTION_CLIENT_EPHEMERAL_AIID_GENERATION = FACTORY.defineBoolean("measurement.redaction.client_ephemeral_aiid_generation", true);
    private static final FlagConfig2 REDACTION_SCION_PAYLOAD_GENERATOR = FACTORY.defineBoolean("measurement.redaction.scion_payload_generator", true);
    private static final FlagConfig2 REDACTION_RETAIN_MAJOR_OS_VERSION = FACTORY.defineBoolean("measurement.redaction.retain_major_os_version", true);

    private Settings2() {}

    public static boolean getSettingA() {
        return (Boolean) REDACTION_CLIENT_EPHEMERAL_AIID_GENERATION.get();
    }

    public static boolean getSettingB() {
        return (Boolean) REDACTION_SCION_PAYLOAD_GENERATOR.get();
    }

    public static boolean getSettingC() {
        return (Boolean) REDACTION_RETAIN_MAJOR_OS_VERSION.get();
    }
}
