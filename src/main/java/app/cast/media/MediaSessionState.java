/*
 * Immutable snapshot of a media session: two activity flags, a paused flag, an integer state, an
 * optional id and token, and a tag, all fixed at construction.
 */
package app.cast.media;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;

public final class MediaSessionState {

    @Nullable
    public final String sessionId;
    public final String sessionTag;

    @Nullable
    public final MediaSessionCompat.Token sessionToken;
    public final boolean mediaActive;
    public final boolean active;
    public final int state;
    public final boolean paused;

    /**
     * The isPlaying parameter is stored in mediaActive and isEnded in paused, so read the fields,
     * not the parameter names.
     */
    public MediaSessionState(boolean isActive, int state, @Nullable String sessionId, String sessionTag, @Nullable MediaSessionCompat.Token sessionToken, boolean isPlaying, boolean isEnded) {
        this.active = isActive;
        this.state = state;
        this.sessionId = sessionId;
        this.sessionTag = sessionTag;
        this.sessionToken = sessionToken;
        this.mediaActive = isPlaying;
        this.paused = isEnded;
    }
}
