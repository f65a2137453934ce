/*
 * Reads the client consent measurement flag, default true, through a flag config defined once per
 * class.
 */
package app.analytics.frontend;

/** The consent flag. */
public final class ConsentSource implements ConsentState {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 CONSENT = FACTORY.defineBoolean("measurement.consent.client", true);

    @Override
    public final boolean isEnabled() {
        return (Boolean) CONSENT.get();
    }
}
