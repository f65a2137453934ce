package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class ValueSupplier implements Supplier {

    public static final ValueSupplier INSTANCE = new ValueSupplier();

    /**
     * Returns the counter value as given, without the int narrowing CountSupplier applies.
     */
    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialized
        List list = FlagRegistry.allFlags;
        return Counters.getValue();
    }
}
