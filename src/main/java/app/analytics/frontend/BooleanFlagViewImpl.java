/*
 * Reads the e-tag redaction measurement flag, default true, through a flag config defined once per
 * class.
 */
package app.analytics.frontend;

/** The e-tag redaction flag. */
public final class BooleanFlagViewImpl implements BooleanFlagView {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 E_TAG = FACTORY.defineBoolean("measurement.redaction.e_tag", true);

    @Override
    public final boolean isEnabled() {
        return (Boolean) E_TAG.get();
    }
}
