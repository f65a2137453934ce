/*
 * Result that carries only a Status; EmptyPendingResult creates it when it has to report a
 * failure.
 */
package app.cast.media;

import com.google.android.gms.common.api.Status;

public final class EmptyResultStatus implements RemoteMediaClient.MediaResult {
    public final Status status;

    public EmptyResultStatus(EmptyPendingResult pendingResult, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
