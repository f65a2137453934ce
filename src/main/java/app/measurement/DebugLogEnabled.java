package app.measurement;

import android.util.Log;

/**
 * Debug log enabled flag.
 */
public final class DebugLogEnabled implements BoolProvider {

    public final AppConfig delegate;

    /**
     * Creates new debug log enabled flag.
     */
    public DebugLogEnabled(ComponentFactory factory, AppConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean get() {
        // Needs both the context's logging switch and Android's loggable check for the configured
        // tag at level 3, Log.DEBUG.
        return delegate.isLoggingEnabled() &&
                Log.isLoggable(delegate.getConfig().getLogTag(), 3);
    }
}
