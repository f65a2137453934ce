/*
 * Shared stateless instance whose get() returns Counters.getCountB() cast to int and boxed, read
 * afresh on each call.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class IntSupplierCountersB implements Supplier {
    public static final IntSupplierCountersB INSTANCE = new IntSupplierCountersB();

    @Override
    public Object get() {
        List list = FlagRegistry.allFlags;
        return (int) Counters.getCountB();
    }
}
