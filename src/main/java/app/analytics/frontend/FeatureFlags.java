package app.analytics.frontend;

/**
 * All static helpers go through the one shared INSTANCE, so every caller sees the same memoized
 * provider.
 */
public final class FeatureFlags implements ValueSupplier2 {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public final ValueSupplier2 provider;

    public FeatureFlags() {
        ValueSupplier2 instanceSupplier = SupplierFactory.ofInstance(new DefaultSinkFactory());
        this.provider = SupplierFactory.memoize(instanceSupplier);
    }

    @Override
    public final SinkFactory getProvider() {
        return (SinkFactory) this.provider.getProvider();
    }

    public static boolean enableFlag() {
        INSTANCE.getProvider().enable();
        // Always returns true, whatever enable did.
        return true;
    }

    public static boolean isFlagEnabled() {
        return INSTANCE.getProvider().isEnabled();
    }
}
