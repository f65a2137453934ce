/*
 * Supplies Counters.getSixthValue() through the shared Supplier interface, using one reusable
 * INSTANCE.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class SixthValueSupplier implements Supplier {

    public static final SixthValueSupplier INSTANCE = new SixthValueSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return Counters.getSixthValue();
    }
}
