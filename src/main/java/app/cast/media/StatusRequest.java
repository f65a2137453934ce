/*
 * Issues a seek with the given ConfigData through the session's API client. It is built with
 * false, so dispatch notifies listeners first.
 */
package app.cast.media;

import app.cast.data.ConfigData;
import cast.media.ChannelException;

public final class StatusRequest extends CastRequest {
    public final ConfigData request;
    public final RemoteMediaClient session5;

    public StatusRequest(RemoteMediaClient remoteClient, ConfigData configData) {
        super(remoteClient, false);
        session5 = remoteClient;
        request = configData;
    }

    @Override
    public final void execute() throws ChannelException {
        RemoteMediaClient.getApiClient(session5).seek(getCallback(), request);
    }
}
