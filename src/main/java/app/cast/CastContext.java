package app.cast;

import androidx.annotation.Nullable;

/**
 * The app's shared cast context: the cast options every session reads.
 */
public final class CastContext {
    @Nullable
    public static CastContext sharedInstance;

    public final ReceiverConfig castOptions;

    public CastContext(ReceiverConfig castOptions) {
        this.castOptions = castOptions;
    }

    /** The context set up by the app, or null before that. */
    @Nullable
    public static CastContext getSharedInstance() {
        return sharedInstance;
    }

    public ReceiverConfig getCastOptions() {
        return this.castOptions;
    }
}
