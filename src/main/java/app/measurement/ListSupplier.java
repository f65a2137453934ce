package app.measurement;

import java.util.List;

import app.analytics.frontend.Lists;

public final class ListSupplier
        implements Supplier {
    /**
     * The supplier holds no state, so one shared instance is enough.
     */
    public static final ListSupplier INSTANCE = new ListSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.allFlags;
        return Lists.create();
    }
}
