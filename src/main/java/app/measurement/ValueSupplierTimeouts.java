/*
 * Lets callers read an ExperimentFlags value through the Supplier interface, so the flag is
 * evaluated anew on every get() call rather than captured once.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.ExperimentFlags;

/**
 * Shared stateless instance; get() returns ExperimentFlags.isFifthEnabled(), boxed.
 */
public final class ValueSupplierTimeouts implements Supplier {
    public static final ValueSupplierTimeouts INSTANCE = new ValueSupplierTimeouts();

    @Override
    public Object get() {
        List list = FlagRegistry.allFlags;
        return ExperimentFlags.isFifthEnabled();
    }
}
