package app.analytics.frontend;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the cached flag configuration is out of date. */
public final class ConfigCache {
    private static final AtomicBoolean STALE = new AtomicBoolean();

    private ConfigCache() {}

    public static AtomicBoolean staleFlag() {
        return STALE;
    }
}
