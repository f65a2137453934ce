/*
 * Supplies Counters.getThirdValue() through the shared Supplier interface, using one reusable
 * INSTANCE.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class ThirdValueSupplier implements Supplier {

    public static final ThirdValueSupplier INSTANCE = new ThirdValueSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return Counters.getThirdValue();
    }
}
