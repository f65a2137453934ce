/*
 * Defines one boolean flag, app_in_background_parameter (default false), on a FlagFactory over the
 * measurement namespace, and appInBackgroundParameter returns it. FACTORY is declared first
 * because static fields initialize top to bottom.
 */
package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class ProtoFieldList {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 LIFECYCLE_APP_IN_BACKGROUND_PARAMETER = FACTORY.defineBoolean("measurement.lifecycle.app_in_background_parameter", false);

    private ProtoFieldList() {}

    public static boolean appInBackgroundParameter() {
        return (Boolean) LIFECYCLE_APP_IN_BACKGROUND_PARAMETER.get();
    }
}
