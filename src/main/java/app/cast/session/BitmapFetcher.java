package app.cast.session;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IInterface;

import androidx.annotation.Nullable;

/**
 * Bitmap fetcher.
 */
public interface BitmapFetcher extends IInterface {

    /**
     * Fetch a bitmap from a URI.
     *
     * @param uri The URI.
     * @return The fetched bitmap.
     */
    @Nullable
    Bitmap fetchBitmap(Uri uri);
}
