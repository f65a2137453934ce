/*
 * Drives a MediaSessionCompat from a RemoteMediaClient across a cast session's life.
 * onSessionConnected registers the playback listener and creates an active session,
 * onDeviceChanged and setArtwork update stored fields, and updatePlaybackState republishes state
 * and metadata from those fields. onSessionEnded undoes all of it, and after that
 * updatePlaybackState does nothing until the next connection. The static accessors expose fields
 * to other classes.
 */
package app.cast.session;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;

import app.analytics.SessionConfig;
import app.cast.ReceiverConfig;
import app.cast.SessionManager;
import app.cast.media.CastMediaOptions;
import app.cast.media.NotificationOptions;
import app.cast.media.RemoteMediaClient;
import cast.media.CastLogger;

/**
 * Mirrors a connected cast session's playback in a media session, so the system's media controls
 * and the lock screen show and drive it.
 */
public final class MediaSessionController {
    public static final CastLogger logger = new CastLogger("MediaSessionManager");
    /** Largest side of a lock-screen bitmap. */
    public static final int MAX_BITMAP_SIZE = 1024;

    public final Context context;
    public final ReceiverConfig castOptions;
    public final SessionConfig sessionConfig;
    @Nullable public final CastMediaOptions mediaOptions;
    @Nullable public final ComponentName componentName;
    /**
     * A single listener instance is kept so onSessionEnded can remove the same object it added.
     */
    public final PlaybackStateListener playbackListener = new PlaybackStateListener(this, null);
    @Nullable public SessionManager sessionManager;
    @Nullable public RemoteMediaClient remoteMediaClient;
    @Nullable public CastDevice castDevice;
    @Nullable public MediaSessionCompat mediaSession;
    @Nullable public Bitmap icon;
    @Nullable public Bitmap background;

    public MediaSessionController(Context context, ReceiverConfig castOptions, SessionConfig sessionConfig) {
        this.context = context;
        this.castOptions = castOptions;
        this.sessionConfig = sessionConfig;
        this.mediaOptions = castOptions.getLaunchOptions();
        String receiver = this.mediaOptions == null ? null : this.mediaOptions.getMediaIntentReceiverClassName();
        // Without a receiver class name the component is null, and the media session is created
        // without a media button receiver.
        this.componentName = TextUtils.isEmpty(receiver) ? null : new ComponentName(context, receiver);
    }

    public void onSessionConnected(RemoteMediaClient client, @Nullable CastDevice device) {
        this.remoteMediaClient = client;
        this.castDevice = device;
        // The listener is added before the session exists, but until mediaSession is set
        // updatePlaybackState returns early, so nothing is published from a half-built state.
        client.addMediaListener(this.playbackListener);
        MediaSessionCompat session = new MediaSessionCompat(this.context, "CastMediaSession", this.componentName, null);
        session.setCallback(new CastMediaSessionCallback(this));
        // Activating the session lets the system route media controls to it.
        session.setActive(true);
        this.mediaSession = session;
        // Publishes the first state at once rather than waiting for a playback event.
        updatePlaybackState(false);
    }

    public void onDeviceChanged(CastDevice device) {
        this.castDevice = device;
        updatePlaybackState(false);
    }

    public void onSessionEnded(int reason) {
        if (this.remoteMediaClient != null) {
            this.remoteMediaClient.removeMediaListener(this.playbackListener);
        }
        this.remoteMediaClient = null;
        this.castDevice = null;
        if (this.mediaSession != null) {
            // The callback is cleared before release so no late transport command reaches this
            // controller after teardown.
            this.mediaSession.setCallback(null);
            this.mediaSession.setActive(false);
            this.mediaSession.release();
            this.mediaSession = null;
        }
        // Artwork is dropped so the next session does not start with this one's images.
        this.icon = null;
        this.background = null;
    }

    /** Publishes the client's state, position, duration, device name and artwork. */
    public void updatePlaybackState(boolean force) {
        RemoteMediaClient client = this.remoteMediaClient;
        MediaSessionCompat session = this.mediaSession;
        if (client == null || session == null) {
            return;
        }
        // The checks run in order: playing wins over paused, buffering and loading both map to
        // BUFFERING, and any other state, such as idle, reports STOPPED.
        int state = client.isPlaying() ? PlaybackStateCompat.STATE_PLAYING
                : client.isPaused() ? PlaybackStateCompat.STATE_PAUSED
                : client.isBuffering() || client.isLoading() ? PlaybackStateCompat.STATE_BUFFERING
                : PlaybackStateCompat.STATE_STOPPED;
        // Position comes from the client's approximate stream position at speed 1, and the same
        // four actions are offered in every state.
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(state, client.getApproximateStreamPosition(), 1f)
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .build());
        // Metadata is rebuilt from scratch on each call, so a missing device or artwork simply
        // leaves its key out.
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder()
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, client.getStreamDuration());
        if (this.castDevice != null) {
            metadata.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, this.castDevice.getFriendlyName());
        }
        if (this.icon != null) {
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, this.icon);
        }
        if (this.background != null) {
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, this.background);
        }
        session.setMetadata(metadata.build());
    }

    /** Scales a lock-screen bitmap down to at most MAX_BITMAP_SIZE on its longer side. */
    @Nullable
    public static Bitmap prepareBitmap(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Example: 2048 by 1536 has a longer side of 2048 and a scale of 0.5, giving 1024 by 768;
        // 3000 by 1000 gives 1024 by 341. A bitmap already within the limit is returned as the
        // same object.
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_BITMAP_SIZE) {
            return bitmap;
        }
        float scale = (float) MAX_BITMAP_SIZE / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /** Kind 0 is the lock-screen background; any other kind is the session icon. */
    public static void setArtwork(MediaSessionController controller, @Nullable Bitmap bitmap, int kind) {
        // Storing and then republishing shows the new artwork at once; a null bitmap removes that
        // artwork from the next metadata.
        if (kind == 0) {
            controller.background = bitmap;
        } else {
            controller.icon = bitmap;
        }
        controller.updatePlaybackState(false);
    }

    public static CastLogger getLogger() {
        return logger;
    }

    @Nullable
    public static RemoteMediaClient getRemoteMediaClient(MediaSessionController controller) {
        return controller.remoteMediaClient;
    }

    @Nullable
    public static NotificationOptions getNotificationOptions(MediaSessionController controller) {
        // Null when the cast options carry no media options.
        return controller.mediaOptions == null ? null : controller.mediaOptions.getNotificationOptions();
    }

    @Nullable
    public static SessionManager getSessionManager(MediaSessionController controller) {
        return controller.sessionManager;
    }

    @Nullable
    public static ComponentName getComponentName(MediaSessionController controller) {
        return controller.componentName;
    }

    public static Context getContext(MediaSessionController controller) {
        return controller.context;
    }
}
