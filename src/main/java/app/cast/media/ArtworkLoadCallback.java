/*
 * Receives a loaded bitmap, stores it on the shared ImageUriHolder, then passes it to the media
 * notification service and asks that service to redraw its notification.
 */
package app.cast.media;

import android.graphics.Bitmap;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

import app.cast.session.BitmapCallback;

public final class ArtworkLoadCallback implements BitmapCallback {
    public final ImageUriHolder notificationState;
    public final MediaNotificationService service;

    public ArtworkLoadCallback(MediaNotificationService mediaService, ImageUriHolder holder) {
        service = mediaService;
        notificationState = holder;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        ImageUriHolder holder = notificationState;
        // The holder is written first, so the artwork handed on below is read back from the same
        // shared state.
        holder.bitmap = bitmap;
        MediaNotificationService.setArtwork(service, holder.bitmap);
        MediaNotificationService.updateNotification(service);
    }
}
