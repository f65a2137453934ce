/*
 * Keeps the media session's playback state in step with the remote player. Each of the five
 * callbacks, for status, queue, preload, metadata and sending a request, makes the same call to
 * updatePlaybackState(false) on the controller. It holds no state beyond the controller reference.
 */
package app.cast.session;

import app.cast.media.RemoteMediaClient;

/**
 * A {@link RemoteMediaClient.MediaCallback} that updates the media session's playback state
 * when the remote media client's state changes.
 */
public final class PlaybackStateListener extends RemoteMediaClient.MediaCallback {

    public final MediaSessionController sessionController;

    public PlaybackStateListener(MediaSessionController sessionController,
            CastSessionInfo castSessionInfo) {
        this.sessionController = sessionController;
    }

    @Override
    public final void onStatusUpdated() {
        // All callbacks pass false; what that flag means is up to updatePlaybackState.
        sessionController.updatePlaybackState(false);
    }

    @Override
    public final void onQueueUpdated() {
        sessionController.updatePlaybackState(false);
    }

    @Override
    public final void onPreloadStatusUpdated() {
        sessionController.updatePlaybackState(false);
    }

    @Override
    public final void onMetadataUpdated() {
        sessionController.updatePlaybackState(false);
    }

    @Override
    public final void onSendingRequest() {
        sessionController.updatePlaybackState(false);
    }
}
