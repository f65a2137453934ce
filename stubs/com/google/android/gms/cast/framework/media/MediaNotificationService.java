// Stand-in for the Cast framework's media notification service: keeps the current artwork and
// posts the media notification with it.
package com.google.android.gms.cast.framework.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class MediaNotificationService extends Service {
    public static final String CHANNEL_ID = "cast_media_notification";
    public static final int NOTIFICATION_ID = 1;

    @Nullable
    public Bitmap artwork;
    @Nullable
    public Notification notification;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void setArtwork(MediaNotificationService service, @Nullable Bitmap artwork) {
        service.artwork = artwork;
    }

    /** Builds the notification with the current artwork and posts it. */
    public static void updateNotification(MediaNotificationService service) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Cast", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(service, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(service);
        }
        // Sets only a small icon and the artwork, with no title, text, transport actions or media
        // style, unlike the notification the Cast framework's own service builds.
        builder.setSmallIcon(android.R.drawable.ic_media_play).setLargeIcon(service.artwork);
        service.notification = builder.build();
        manager.notify(NOTIFICATION_ID, service.notification);
    }
}
