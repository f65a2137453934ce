/*
 * Supplies the maximum events per bundle from Counters as a boxed Integer, narrowing the long with
 * a cast after first reading FlagRegistry.allFlags.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class CountSupplier implements Supplier {

    public static final CountSupplier INSTANCE = new CountSupplier();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialized
        List list = FlagRegistry.allFlags;
        int count = (int) Counters.maxEventsPerBundle();
        return Integer.valueOf(count);
    }
}
