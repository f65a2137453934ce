/*
 * Singleton over a wrapped FlagPairImpl: get casts the provider's value to FlagPair, and both
 * static helpers read their flags through INSTANCE.
 */
package app.analytics.frontend;

public final class DynamicFlags implements ValueSupplier2 {
    public static final DynamicFlags INSTANCE = new DynamicFlags();

    public final ValueSupplier2 provider = ValueWrappers.wrapSerializable(ValueWrappers.wrapValue(new FlagPairImpl()));

    public static boolean ensureEnabled() {
        // Reads the flag but always reports it as enabled.
        INSTANCE.get().isFirstEnabled();
        return true;
    }

    /**
     * Unlike ensureEnabled, returns the second flag exactly as stored.
     */
    public static boolean isSecondaryEnabled() {
        return INSTANCE.get().isSecondEnabled();
    }

    @Override
    public FlagPair get() {
        return (FlagPair) provider.get();
    }
}
