/*
 * Singleton over a wrapped FlagSetImpl that exposes five flags as static helpers; each helper
 * calls get, which casts the provider's value to FlagSet, and then reads one flag.
 */
package app.analytics.frontend;

public final class ExperimentFlags implements ValueSupplier2 {
    public static final ExperimentFlags INSTANCE = new ExperimentFlags();

    public final ValueSupplier2 provider = ValueWrappers.wrapSerializable(ValueWrappers.wrapValue(new FlagSetImpl()));

    public static boolean ensureEnabled() {
        // Reads the flag but always reports it as enabled.
        INSTANCE.get().isFirstEnabled();
        return true;
    }

    /**
     * From here on, each helper returns its flag exactly as stored.
     */
    public static boolean isSecondaryEnabled() {
        return INSTANCE.get().isSecondEnabled();
    }

    public static boolean isThirdEnabled() {
        return INSTANCE.get().isThirdEnabled();
    }

    public static boolean isFourthEnabled() {
        return INSTANCE.get().isFourthEnabled();
    }

    public static boolean isFifthEnabled() {
        return INSTANCE.get().isFifthEnabled();
    }

    @Override
    public FlagSet get() {
        return (FlagSet) provider.get();
    }
}
