/*
 * Exposes one boolean measurement flag, the click identifier control, whose getter returns the
 * published override when there is one and false otherwise.
 */
package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class Defaults {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 SERVICE_CLICK_IDENTIFIER_CONTROL = FACTORY.defineBoolean("measurement.service.click_identifier_control", false);

    private Defaults() {}

    public static boolean getDefault() {
        return (Boolean) SERVICE_CLICK_IDENTIFIER_CONTROL.get();
    }
}
