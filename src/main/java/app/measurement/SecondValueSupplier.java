/*
 * Supplies Counters.getSecondValue() through the shared Supplier interface, using one reusable
 * INSTANCE.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class SecondValueSupplier implements Supplier {

    public static final SecondValueSupplier INSTANCE = new SecondValueSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return Counters.getSecondValue();
    }
}
