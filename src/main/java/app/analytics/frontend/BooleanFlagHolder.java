/*
 * Serves one shared BooleanFlagView. A BooleanFlagViewImpl is passed through
 * ValueWrappers.wrapValue and then wrapSerializable, and the static isEnabled reads the flag
 * through the INSTANCE singleton.
 */
package app.analytics.frontend;

public final class BooleanFlagHolder implements ValueSupplier2 {
    public static final BooleanFlagHolder INSTANCE = new BooleanFlagHolder();
    public final ValueSupplier2 provider;

    public BooleanFlagHolder() {
        ValueSupplier2 supplier = ValueWrappers.wrapValue(new BooleanFlagViewImpl());
        this.provider = ValueWrappers.wrapSerializable(supplier);
    }

    @Override
    public final BooleanFlagView get() {
        return (BooleanFlagView) this.provider.get();
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }
}
