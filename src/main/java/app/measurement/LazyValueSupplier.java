package app.measurement;

import java.util.List;

import app.analytics.frontend.FrontendFlags;

/**
 * Supplies the current frontend flag value, read again on every call.
 */
public final class LazyValueSupplier implements Supplier {
    public static final LazyValueSupplier INSTANCE = new LazyValueSupplier();

    @Override
    public final Object get() {
        // Reading the list makes sure the flag definitions are initialized first.
        List list = FlagRegistry.allFlags;
        return FrontendFlags.getValue();
    }
}
