/*
 * Holds one boolean flag, defined once at class load with default true; isEnabled always answers
 * true, while isDefaultValue reads the flag's current value.
 */
package app.analytics.frontend;

public final class SessionIdFlag implements AudienceFlag {
    public static final FlagConfig2 sessionIdFlag;

    static {
        FlagFactory factory = new FlagFactory(Namespace.of("com.google.android.gms.measurement"));
        sessionIdFlag = factory.enableGservices().skipGservices()
                .defineBoolean("measurement.sessionid.enable_client_session_id", true);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isDefaultValue() {
        // The stored Object is unboxed, so a non-Boolean value throws ClassCastException.
        return (boolean) sessionIdFlag.get();
    }
}
