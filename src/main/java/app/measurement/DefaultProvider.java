/*
 * Supplier whose value is the result of Options.refresh(), obtained again on every get().
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Options;

public final class DefaultProvider implements Supplier {
    public static final DefaultProvider instance = new DefaultProvider();

    @Override
    public final Object get() {
        List providers = FlagRegistry.allFlags;
        return Options.refresh();
    }
}
