/*
 * Supplies Counters.getFourthValue() through the shared Supplier interface, using one reusable
 * INSTANCE.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class FourthValueSupplier implements Supplier {

    public static final FourthValueSupplier INSTANCE = new FourthValueSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return Counters.getFourthValue();
    }
}
