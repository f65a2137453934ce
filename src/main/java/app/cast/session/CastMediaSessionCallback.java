/*
 * Turns media session commands (play, pause, media buttons, seeks, skips and custom notification
 * actions) into calls on the remote media client or the session manager, both reached through the
 * shared MediaSessionController. Each handler logs first, then looks up its target through the
 * controller, and does nothing when that target is null, so a command that arrives with no remote
 * client is dropped. Relative seeks go through seekBy, which clamps the target and passes it to
 * seekTo, and seekTo builds the request. A custom action that matches none of the four known cases
 * is rebroadcast as an intent to the controller's component.
 */
package app.cast.session;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import app.cast.data.ConfigData;
import app.cast.media.RemoteMediaClient;

/**
 * A {@link MediaSessionCompat.Callback} that reacts to remote playback commands.
 */
public final class CastMediaSessionCallback extends MediaSessionCompat.Callback {

    /**
     * Holds no state of its own: every handler reads the logger, client, session manager, options,
     * component name and context from this controller on each call.
     */
    public final MediaSessionController sessionController;

    public CastMediaSessionCallback(MediaSessionController sessionController) {
        this.sessionController = sessionController;
    }

    @Override
    public final void onPlay() {
        MediaSessionController.getLogger().debug("onPlay");
        // Play does not start playback directly; it toggles, so the outcome depends on the remote
        // client's current state.
        if (MediaSessionController.getRemoteMediaClient(sessionController) != null) {
            MediaSessionController.getRemoteMediaClient(sessionController).togglePlayback();
        }
    }

    @Override
    public final void onCustomAction(String action, Bundle extras) {
        MediaSessionController.getLogger().debug("onCustomAction with action = %s", action);
        // A switch on a String throws NullPointerException if action is null.
        switch (action) {
            case "com.google.android.gms.cast.framework.action.FORWARD":
                // The step comes from the notification options. With a step of 30000, a position
                // of 5000 and a duration of 20000, seekBy seeks to min(20000, 35000) = 20000.
                seekBy(MediaSessionController.getNotificationOptions(sessionController).getSkipStepMs());
                break;

            case "com.google.android.gms.cast.framework.action.REWIND":
                // The negated step is clamped at zero. With a position of 4000 and a step of
                // 10000, max(0, -6000) gives a seek to 0.
                seekBy(-MediaSessionController.getNotificationOptions(sessionController).getSkipStepMs());
                break;
            case "com.google.android.gms.cast.framework.action.STOP_CASTING":
                if (MediaSessionController.getSessionManager(sessionController) != null) {
                    // Stop and disconnect differ only in the flag passed to endSession.
                    MediaSessionController.getSessionManager(sessionController).endSession(true /* stopCasting */);
                }
                break;

            case "com.google.android.gms.cast.framework.action.DISCONNECT":
                if (MediaSessionController.getSessionManager(sessionController) != null) {
                    MediaSessionController.getSessionManager(sessionController).endSession(false /* stopCasting */);
                }
                break;
            default:
                // Any other action becomes an explicit broadcast to the controller's component, so
                // app-defined notification actions reach it.
                Intent intent = new Intent(action);
                intent.setComponent(MediaSessionController.getComponentName(sessionController));
                MediaSessionController.getContext(sessionController).sendBroadcast(intent);
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * This function is managing play/pause controls only - disconnecting happens in
     * onCustomAction.
     */
    @Override
    public final boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        MediaSessionController.getLogger().debug("onMediaButtonEvent");
        // The extra may be absent, which is why the key event is checked for null below.
        KeyEvent keyEvent = (KeyEvent) mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Only the pause and play key codes act, and both toggle playback. Other keys are ignored.
        if (keyEvent != null &&
                (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE
                        || keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY)) {
            if (MediaSessionController.getRemoteMediaClient(sessionController) != null) {
                MediaSessionController.getRemoteMediaClient(sessionController).togglePlayback();
            }
        }
        // Returns true for every intent, including ignored keys and intents with no key event, so
        // each one is reported as handled.
        return true;
    }

    @Override
    public final void onPause() {
        MediaSessionController.getLogger().debug("onPause");
        // Pause toggles just as play does, rather than forcing a paused state.
        if (MediaSessionController.getRemoteMediaClient(sessionController) != null) {
            MediaSessionController.getRemoteMediaClient(sessionController).togglePlayback();
        }
    }

    @Override
    public final void onSeekTo(long position) {
        MediaSessionController.getLogger().debug("onSeekTo %d", position);
        seekTo(position);
    }

    @Override
    public final void onSkipToNext() {
        MediaSessionController.getLogger().debug("onSkipToNext");
        if (MediaSessionController.getRemoteMediaClient(sessionController) != null) {
            MediaSessionController.getRemoteMediaClient(sessionController).queueUpdate(null);
        }
    }

    @Override
    public final void onSkipToPrevious() {
        MediaSessionController.getLogger().debug("onSkipToPrevious");
        if (MediaSessionController.getRemoteMediaClient(sessionController) != null) {
            MediaSessionController.getRemoteMediaClient(sessionController).queueLoad(null);
        }
    }

    /** Seeks relative to the current position, clamped to the stream's bounds. */
    public final void seekBy(long skipMs) {
        RemoteMediaClient client = MediaSessionController.getRemoteMediaClient(sessionController);
        if (client == null) {
            return;
        }
        // Clamps to zero first and then to the duration. A position of 2000 with a step of -10000
        // yields 0.
        long pos = Math.max(0L, client.getApproximateStreamPosition() + skipMs);
        seekTo(Math.min(client.getStreamDuration(), pos));
    }

    public final void seekTo(long position) {
        RemoteMediaClient client = MediaSessionController.getRemoteMediaClient(sessionController);
        if (client == null) {
            return;
        }

        ConfigData.Builder builder = new ConfigData.Builder();
        // The target position is carried in the builder's timeout field and sent to the client as
        // one seek request.
        builder.setTimeoutMillis(position);
        client.seek(builder.build());
    }
}
