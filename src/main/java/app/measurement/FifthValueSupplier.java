/*
 * Supplies Counters.getFifthValue() through the shared Supplier interface, using one reusable
 * INSTANCE.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class FifthValueSupplier implements Supplier {

    public static final FifthValueSupplier INSTANCE = new FifthValueSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return Counters.getFifthValue();
    }
}
