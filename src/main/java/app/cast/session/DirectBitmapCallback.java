package app.cast.session;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Direct bitmap callback.
 */
public final class DirectBitmapCallback implements BitmapCallback {

    /** The target session. */
    public final MediaSessionController target;

    /**
     * Create the callback.
     *
     * @param target The target session.
     */
    public DirectBitmapCallback(MediaSessionController target) {
        this.target = target;
    }

    @Override
    public final void onBitmapLoaded(@Nullable Bitmap bitmap) {
        // The bitmap, possibly null, is set unchanged, with 3 as the third argument, unlike the
        // prepared callback's 0.
        MediaSessionController.setArtwork(target, bitmap, 3);
    }
}
