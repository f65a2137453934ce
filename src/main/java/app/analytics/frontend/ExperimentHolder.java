/*
 * Singleton over a wrapped SyntheticDataFlag; the static isEnabled reads it through get, which
 * casts the provider's value to BooleanFlag.
 */
package app.analytics.frontend;

public final class ExperimentHolder implements ValueSupplier2 {
    public static final ExperimentHolder INSTANCE = new ExperimentHolder();

    public final ValueSupplier2 provider = ValueWrappers.wrapSerializable(ValueWrappers.wrapValue(new SyntheticDataFlag()));

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public BooleanFlag get() {
        return (BooleanFlag) provider.get();
    }
}
