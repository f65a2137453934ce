/*
 * Supplies Counters.getFirstValue() through the shared Supplier interface, using one reusable
 * INSTANCE.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class FirstValueSupplier implements Supplier {

    public static final FirstValueSupplier INSTANCE = new FirstValueSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return Counters.getFirstValue();
    }
}
