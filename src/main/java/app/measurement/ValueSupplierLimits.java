/*
 * Shared stateless instance whose get() returns Limits.getLimit() as an Object, read afresh on
 * each call.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Limits;

public final class ValueSupplierLimits implements Supplier {
    public static final ValueSupplierLimits INSTANCE = new ValueSupplierLimits();

    @Override
    public Object get() {
        List list = FlagRegistry.allFlags;
        return Limits.getLimit();
    }
}
