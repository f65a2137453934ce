/*
 * Shared stateless instance whose get() returns Options.getOption() as an Object, read afresh on
 * each call.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Options;

public final class ValueSupplierOptions implements Supplier {
    public static final ValueSupplierOptions INSTANCE = new ValueSupplierOptions();

    @Override
    public Object get() {
        List list = FlagRegistry.allFlags;
        return Options.getOption();
    }
}
