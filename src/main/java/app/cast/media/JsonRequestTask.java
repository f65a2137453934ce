/*
 * Cast request that sends the stored JSON object through the hub's API client as a queue update,
 * passing 0, -1 and null for every other argument and the request callback for completion.
 */
package app.cast.media;

import org.json.JSONObject;

import cast.media.ChannelException;

public final class JsonRequestTask extends CastRequest {
    public final RemoteMediaClient hub;
    public final JSONObject request;

    public JsonRequestTask(RemoteMediaClient remoteMediaClient, JSONObject request) {
        super(remoteMediaClient, false);
        this.hub = remoteMediaClient;
        this.request = request;
    }

    @Override // app.cast.media.CastRequest
    public final void execute() throws ChannelException {
        RemoteMediaClient.getApiClient(this.hub).sendQueueUpdate(getCallback(), 0, -1L, null, -1, null, null, this.request);
    }
}
