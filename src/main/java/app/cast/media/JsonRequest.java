/*
 * Sends a queue update in which only the JSON payload varies. It is built with false, so dispatch
 * notifies the session and media listeners before sending.
 */
package app.cast.media;

import org.json.JSONObject;

import cast.media.ChannelException;

public final class JsonRequest extends CastRequest {
    public final JSONObject payload;
    public final RemoteMediaClient session2;

    public JsonRequest(RemoteMediaClient remoteClient, JSONObject jsonPayload) {
        super(remoteClient, false);
        session2 = remoteClient;
        payload = jsonPayload;
    }

    @Override
    public final void execute() throws ChannelException {
        RemoteMediaClient.getApiClient(session2).sendQueueUpdate(getCallback(), 0, -1L, null, 1, null, null, payload);
    }
}
