/*
 * Serves one shared LongFlag2. A LongFlagImpl is wrapped by ValueWrappers.wrapValue and then
 * wrapSerializable, and the static getValue reads it through INSTANCE.
 */
package app.analytics.frontend;

public final class LongFlagHolder implements ValueSupplier2 {
    public static final LongFlagHolder INSTANCE = new LongFlagHolder();
    public final ValueSupplier2 provider;

    public LongFlagHolder() {
        ValueSupplier2 supplier = ValueWrappers.wrapValue(new LongFlagImpl());
        this.provider = ValueWrappers.wrapSerializable(supplier);
    }

    @Override
    public final LongFlag2 get() {
        return (LongFlag2) this.provider.get();
    }

    public static long getValue() {
        return INSTANCE.get().getValue();
    }
}
