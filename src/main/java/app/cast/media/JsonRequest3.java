/*
 * Sends a play command with the JSON payload. Like the pause request it is built with false, so
 * listeners hear from dispatch before the command is issued.
 */
package app.cast.media;

import org.json.JSONObject;

import cast.media.ChannelException;

public final class JsonRequest3 extends CastRequest {
    public final JSONObject payload;
    public final RemoteMediaClient session7;

    public JsonRequest3(RemoteMediaClient remoteClient, JSONObject jsonPayload) {
        super(remoteClient, false);
        session7 = remoteClient;
        payload = jsonPayload;
    }

    @Override
    public final void execute() throws ChannelException {
        RemoteMediaClient.getApiClient(session7).play(getCallback(), payload);
    }
}
