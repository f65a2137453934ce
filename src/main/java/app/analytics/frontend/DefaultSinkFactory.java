/*
 * Implements SinkFactory with two boolean measurement flags: enable reports the quality checksum
 * flag, default false, and isEnabled reports the clear-global-params-on-uninstall flag, default
 * true.
 */
package app.analytics.frontend;

/** The quality checksum and clear-global-params flags. */
public final class DefaultSinkFactory implements SinkFactory {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 QUALITY_CHECKSUM = FACTORY.defineBoolean("measurement.quality.checksum", false);
    private static final FlagConfig2 CLEAR_GLOBAL_PARAMS_ON_UNINSTALL = FACTORY.defineBoolean("measurement.service.clear_global_params_on_uninstall", true);

    /**
     * The method names do not say which flag each one reads, so check the config it reads before
     * swapping callers.
     */
    @Override
    public final boolean enable() {
        return (Boolean) QUALITY_CHECKSUM.get();
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean) CLEAR_GLOBAL_PARAMS_ON_UNINSTALL.get();
    }
}
