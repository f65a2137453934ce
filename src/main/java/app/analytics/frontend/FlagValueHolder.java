/*
 * Exposes five typed values, a double, two longs, a string and a boolean, from one shared
 * TestFlagValues. That object is built from FlagValuesImpl and wrapped by ValueWrappers, and every
 * static accessor reads it through INSTANCE.get().
 */
package app.analytics.frontend;

public final class FlagValueHolder implements ValueSupplier2 {
    public static final FlagValueHolder INSTANCE = new FlagValueHolder();
    public final ValueSupplier2 provider;

    public FlagValueHolder() {
        ValueSupplier2 supplier = ValueWrappers.wrapValue(new FlagValuesImpl());
        this.provider = ValueWrappers.wrapSerializable(supplier);
    }

    @Override
    public final TestFlagValues get() {
        // The cast relies on the wrapped supplier handing back the object built from
        // FlagValuesImpl.
        return (TestFlagValues) this.provider.get();
    }

    public static double doubleFlag() {
        return INSTANCE.get().getDouble();
    }

    public static long longFlag() {
        return INSTANCE.get().getLong();
    }

    public static long secondLongFlag() {
        return INSTANCE.get().getSecondLong();
    }

    public static String stringFlag() {
        return INSTANCE.get().getString();
    }

    public static boolean booleanFlag() {
        return INSTANCE.get().getBoolean();
    }
}
