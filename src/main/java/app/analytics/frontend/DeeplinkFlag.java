/*
 * Reports one boolean flag from the measurement namespace, defined with skipGservices and a
 * default of true, by unboxing what its FlagConfig2 returns.
 */
package app.analytics.frontend;

public final class DeeplinkFlag implements BooleanFlag3 {
    public static final FlagConfig2 RETRIEVE_DEEPLINK_FROM_BOW = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices().defineBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override
    public final boolean isEnabled() {
        return ((Boolean) RETRIEVE_DEEPLINK_FROM_BOW.get()).booleanValue();
    }
}
