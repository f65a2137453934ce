package app.cast.session;

import android.graphics.Bitmap;

/**
 * Bitmap loaded delegate.
 */
public interface BitmapCallback {

    /**
     * Load the fetched bitmap.
     *
     * @param bitmap The bitmap.
     */
    void onBitmapLoaded(Bitmap bitmap);
}
