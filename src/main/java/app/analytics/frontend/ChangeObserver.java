/*
 * Content observer that forwards each change notification, whatever its boolean argument, to
 * invalidate on the CachedConfig given at construction.
 */
package app.analytics.frontend;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeObserver extends ContentObserver {
    public final CachedConfig owner;

    @Override
    public final void onChange(boolean z) {
        this.owner.invalidate();
    }

    public ChangeObserver(CachedConfig cachedConfig, Handler handler) {
        super(null);
        this.owner = cachedConfig;
    }
}
