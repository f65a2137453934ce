/*
 * Shared singleton that hands out a wrapped ClickIdentifierFlag; the static isEnabled reads it
 * through get, which casts the provider's value to EnabledFlag.
 */
package app.analytics.frontend;

public final class ConfigFlags implements ValueSupplier2 {
    public static final ConfigFlags INSTANCE = new ConfigFlags();

    public final ValueSupplier2 provider = ValueWrappers.wrapSerializable(ValueWrappers.wrapValue(new ClickIdentifierFlag()));

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public EnabledFlag get() {
        return (EnabledFlag) provider.get();
    }
}
