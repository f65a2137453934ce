package app.analytics.frontend;

/**
 * Exposes one shared EnabledFlag through INSTANCE.
 */
public final class ConfigFlags implements ValueSupplier2 {
    public static final ConfigFlags INSTANCE = new ConfigFlags();

    public final ValueSupplier2 provider = SupplierUtil.memoize(SupplierUtil.ofInstance(new EnabledFlagImpl()));

    public static boolean isEnabled() {
        return INSTANCE.getFlags().isEnabled();
    }

    @Override
    public EnabledFlag getFlags() {
        // The cast fails if the provider yields something other than an EnabledFlag.
        return (EnabledFlag) provider.getFlags();
    }
}
