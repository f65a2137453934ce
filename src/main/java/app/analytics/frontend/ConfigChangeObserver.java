package app.analytics.frontend;

import android.database.ContentObserver;
import android.os.Handler;

public final class ConfigChangeObserver extends ContentObserver {
    @Override
    public final void onChange(boolean z) {
        // Content observer that sets the shared ConfigCache stale flag to true on every change,
        // ignoring the boolean argument.
        ConfigCache.staleFlag().set(true);
    }

    public ConfigChangeObserver(Handler handler) {
        super(null);
    }
}
