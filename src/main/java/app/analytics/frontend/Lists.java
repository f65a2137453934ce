/*
 * Exposes one boolean integration flag, defaulting to false, through a static create method that
 * only reads the flag's current value.
 */
package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class Lists {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 INTEGRATION_DISABLE_FIREBASE_INSTANCE_ID = FACTORY.defineBoolean("measurement.integration.disable_firebase_instance_id", false);

    private Lists() {}

    public static boolean create() {
        return (Boolean) INTEGRATION_DISABLE_FIREBASE_INSTANCE_ID.get();
    }
}
