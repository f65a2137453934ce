package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class IntValueSupplier implements Supplier {
    public static final IntValueSupplier INSTANCE = new IntValueSupplier();

    @Override
    public final Object get() {
        // Reading the list makes sure the flag definitions are initialized first.
        List list = FlagRegistry.allFlags;
        // The cast makes the result box as Integer, so callers must unbox an int.
        return (int) Counters.getCountLimit();
    }
}
