/*
 * Failure listener attached to a sent message: it turns the exception into a status code and tells
 * the session's API client to fail the pending requests that match the stored id.
 */
package app.cast.media;

import app.api.StatusException;
import app.tasks.OnFailureListener;

public final class MessageCallbackAdapter implements OnFailureListener {
    public final RequestIdGenerator requestIdGenerator;
    public final long requestId;

    public MessageCallbackAdapter(RequestIdGenerator generator, long id) {
        requestIdGenerator = generator;
        requestId = id;
    }

    @Override
    public final void onFailure(Exception exception) {
        RequestIdGenerator generator = requestIdGenerator;
        long id = requestId;
        // A StatusException supplies its own code; any other exception is reported as 13.
        int statusCode = exception instanceof StatusException ? ((StatusException) exception).getStatusCode() : 13;
        RemoteMediaClient.getApiClient(generator.session).failPendingRequests(id, statusCode);
    }
}
