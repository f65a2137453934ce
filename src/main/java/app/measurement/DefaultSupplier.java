package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class DefaultSupplier implements Supplier {
    /**
     * This is the single shared instance that FlagRegistry registers as the window_interval
     * supplier.
     */
    public static final DefaultSupplier instance = new DefaultSupplier();

    @Override
    public final Object get() {
        // Touches the registry so its static flags are initialised.
        List list = FlagRegistry.allFlags;
        return Counters.uploadWindowInterval();
    }
}
