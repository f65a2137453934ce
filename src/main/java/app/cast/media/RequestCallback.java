/*
 * Receives the API client's answers for one CastRequest and resolves it at most once: a second
 * setResult throws IllegalStateException, which is logged here rather than passed on.
 */
package app.cast.media;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

import cast.media.ChannelCallback;
import cast.media.MediaResultData;

public final class RequestCallback implements ChannelCallback {
    public final CastRequest request;

    public RequestCallback(CastRequest request) {
        this.request = request;
    }

    @Override
    public final void onSequenceNumber(long requestId) {
        try {
            // A sequence-number callback resolves the request with status code 2103 and no data.
            request.setResult(new ResultStatus(request, new Status(2103)));
        } catch (IllegalStateException e) {
            RemoteMediaClient.getLogger().errorThrowable(e, "Result already set when calling onRequestReplaced");
        }
    }

    @Override
    public final void onMessage(long requestId, int statusCode, @Nullable Object data) {
        MediaError mediaError = null;
        // Data of any other type is ignored, so the result then carries no custom data and no
        // media error.
        if (!(data instanceof MediaResultData)) {
            data = null;
        }
        try {
            request.setResult(new MediaRequestResult(
                    new Status(statusCode),
                    data != null ? ((MediaResultData) data).customData : null,
                    data != null ? ((MediaResultData) data).error : mediaError)
            );
        } catch (IllegalStateException e) {
            RemoteMediaClient.getLogger().errorThrowable(e, "Result already set when calling onRequestCompleted");
        }
    }
}
