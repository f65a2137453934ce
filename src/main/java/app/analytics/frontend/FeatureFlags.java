/*
 * Holds one process-wide instance whose get() returns a SinkFactory from a supplier. That supplier
 * wraps a DefaultSinkFactory first with ValueWrappers.wrapValue and then with wrapSerializable.
 * The static helpers go through this instance to switch the factory on or to query it.
 */
package app.analytics.frontend;

public final class FeatureFlags implements ValueSupplier2 {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public final ValueSupplier2 provider;

    public FeatureFlags() {
        ValueSupplier2 instanceSupplier = ValueWrappers.wrapValue(new DefaultSinkFactory());
        this.provider = ValueWrappers.wrapSerializable(instanceSupplier);
    }

    @Override
    public final SinkFactory get() {
        return (SinkFactory) this.provider.get();
    }

    public static boolean enableFlag() {
        INSTANCE.get().enable();
        return true;
    }

    public static boolean isFlagEnabled() {
        return INSTANCE.get().isEnabled();
    }
}
