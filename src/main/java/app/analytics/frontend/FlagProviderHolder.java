/*
 * Serves one shared BooleanFlagReader. A BooleanFlagReaderImpl is wrapped by
 * ValueWrappers.wrapValue and then wrapSerializable, and the static isEnabled reads it through
 * INSTANCE.
 */
package app.analytics.frontend;

public final class FlagProviderHolder implements ValueSupplier2 {
    public static final FlagProviderHolder INSTANCE = new FlagProviderHolder();
    public final ValueSupplier2 provider;

    public FlagProviderHolder() {
        ValueSupplier2 supplier = ValueWrappers.wrapValue(new BooleanFlagReaderImpl());
        this.provider = ValueWrappers.wrapSerializable(supplier);
    }

    @Override
    public final BooleanFlagReader get() {
        return (BooleanFlagReader) this.provider.get();
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }
}
