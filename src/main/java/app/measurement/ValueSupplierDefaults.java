/*
 * Shared stateless instance whose get() returns the current Defaults.getDefault() value as an
 * Object, read on each call.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Defaults;

public final class ValueSupplierDefaults implements Supplier {
    public static final ValueSupplierDefaults INSTANCE = new ValueSupplierDefaults();

    @Override
    public Object get() {
        List list = FlagRegistry.allFlags;
        return Defaults.getDefault();
    }
}
