/*
 * Shared stateless instance whose get() returns FeatureFlags.isFlagEnabled() as an Object, read
 * afresh on each call.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.FeatureFlags;

public final class ValueSupplierFlags implements Supplier {
    public static final ValueSupplierFlags INSTANCE = new ValueSupplierFlags();

    @Override
    public Object get() {
        List list = FlagRegistry.allFlags;
        return FeatureFlags.isFlagEnabled();
    }
}
