/*
 * Supplies Counters.getSeventhValue() through the shared Supplier interface, using one reusable
 * INSTANCE.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class SeventhValueSupplier implements Supplier {

    public static final SeventhValueSupplier INSTANCE = new SeventhValueSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return Counters.getSeventhValue();
    }
}
