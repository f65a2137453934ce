package app.cast.session;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Prepared bitmap callback.
 */
public final class PreparedBitmapCallback implements BitmapCallback {

    /** The session. */
    public final MediaSessionController target;

    /**
     * Create the callback.
     *
     * @param parent The parent session.
     */
    public PreparedBitmapCallback(MediaSessionController parent) {
        target = parent;
    }

    @Override
    public final void onBitmapLoaded(@Nullable Bitmap bitmap) {
        // The bitmap goes through prepareBitmap before being set, with 0 as the third argument,
        // unlike the direct callback's 3.
        Bitmap bmp = MediaSessionController.prepareBitmap(bitmap);
        MediaSessionController.setArtwork(target, bmp, 0);
    }
}
