/*
 * Result holding only the Status a CastRequest ends with, whether from a failure, a
 * ChannelException in dispatch or a sequence-number callback.
 */
package app.cast.media;

import com.google.android.gms.common.api.Status;

public final class ResultStatus implements RemoteMediaClient.MediaResult {
    public final Status status;

    public ResultStatus(CastRequest request, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
