/*
 * Sends a pause command carrying the JSON payload through the session's API client. It is built
 * with false, so dispatch notifies listeners before the command goes out.
 */
package app.cast.media;

import org.json.JSONObject;

import cast.media.ChannelException;

public final class JsonRequest2 extends CastRequest {
    public final JSONObject payload;
    public final RemoteMediaClient session4;

    public JsonRequest2(RemoteMediaClient remoteClient, JSONObject jsonPayload) {
        super(remoteClient, false);
        session4 = remoteClient;
        payload = jsonPayload;
    }

    @Override
    public final void execute() throws ChannelException {
        RemoteMediaClient.getApiClient(session4).pause(getCallback(), payload);
    }
}
