/*
 * Reads the feature rollout measurement flag, default true, through a flag config defined once per
 * class.
 */
package app.analytics.frontend;

/** The feature rollout flag. */
public final class BooleanFlagReaderImpl implements BooleanFlagReader {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 FEATURE_ROLLOUT = FACTORY.defineBoolean("measurement.client.firebase_feature_rollout.v1.enable", true);

    @Override
    public final boolean isEnabled() {
        return (Boolean) FEATURE_ROLLOUT.get();
    }
}
