/*
 * Reports a boolean read from a static flag that is defined once at class load, skips Gservices
 * and defaults to false.
 */
package app.analytics.frontend;

public final class ClickIdentifierFlag implements EnabledFlag {
    public static final FlagConfig2 flagValue;

    @Override
    public final boolean isEnabled() {
        return (Boolean)flagValue.get();
    }

    static {
        flagValue = (new FlagFactory(Namespace.of("com.google.android.gms.measurement"))).skipGservices().defineBoolean("measurement.client.click_identifier_control.dev", false);
    }
}
