package app.analytics.frontend;

/**
 * Exposes one shared BooleanFlag through INSTANCE.
 */
public final class ExperimentHolder implements ValueSupplier2 {
    public static final ExperimentHolder INSTANCE = new ExperimentHolder();

    public final ValueSupplier2 provider = SupplierUtil.memoize(SupplierUtil.ofInstance(new BooleanFlagImpl()));

    public static boolean isEnabled() {
        return INSTANCE.getFlags().isEnabled();
    }

    @Override
    public BooleanFlag getFlags() {
        // The cast fails if the provider yields something other than a BooleanFlag.
        return (BooleanFlag) provider.getFlags();
    }
}
