/*
 * Immutable result of a media request, pairing the Status reported through MediaResult with an
 * optional JSON payload and an optional MediaError.
 */
package app.cast.media;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class MediaRequestResult implements RemoteMediaClient.MediaResult {
    @Nullable
    public final MediaError error;
    @Nullable
    public final JSONObject json;
    public final Status status;

    /**
     * Only status is needed by the interface; json and error may be null.
     */
    public MediaRequestResult(Status status, @Nullable JSONObject json, @Nullable MediaError error) {
        this.status = status;
        this.json = json;
        this.error = error;
    }

    @Override // app.cast.media.RemoteMediaClient.MediaResult
    public final Status getStatus() {
        return this.status;
    }
}
