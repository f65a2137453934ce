/*
 * Keeps the Uri from an ImageInfo, or null when no ImageInfo was given, alongside a bitmap that
 * starts unset.
 */
package app.cast.media;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.image.ImageInfo;

public final class ImageUriHolder {
    public Bitmap bitmap;
    @Nullable
    public final Uri uri;

    public ImageUriHolder(@Nullable ImageInfo imageInfo) {
        this.uri = imageInfo == null ? null : imageInfo.getUri();
    }
}
