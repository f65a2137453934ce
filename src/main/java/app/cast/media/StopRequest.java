/*
 * Sends a stop command with no arguments. It always passes true to the base, so dispatch runs it
 * without the listener notifications.
 */
package app.cast.media;

import cast.media.ChannelException;

public final class StopRequest extends CastRequest {
    public final RemoteMediaClient session6;

    public StopRequest(RemoteMediaClient remoteClient, boolean flag) {
        super(remoteClient, true);
        session6 = remoteClient;
    }

    @Override
    public final void execute() throws ChannelException {
        RemoteMediaClient.getApiClient(session6).stop(getCallback());
    }
}
