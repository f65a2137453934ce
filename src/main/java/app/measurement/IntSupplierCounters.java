/*
 * Shared stateless instance whose get() returns Counters.getCount() cast to int and boxed, read
 * afresh on each call.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class IntSupplierCounters implements Supplier {
    public static final IntSupplierCounters INSTANCE = new IntSupplierCounters();

    @Override
    public Object get() {
        List list = FlagRegistry.allFlags;
        return (int) Counters.getCount();
    }
}
