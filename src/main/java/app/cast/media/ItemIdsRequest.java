/*
 * Asks the API client for the queue items with the given ids. It is built with true, so dispatch
 * runs it without notifying listeners first.
 */
package app.cast.media;

import cast.media.ChannelException;

public final class ItemIdsRequest extends CastRequest {
    public final int[] itemIds;
    public final RemoteMediaClient session3;

    public ItemIdsRequest(RemoteMediaClient remoteClient, boolean flag, int[] ids) {
        super(remoteClient, true);
        session3 = remoteClient;
        itemIds = ids;
    }

    @Override
    public final void execute() throws ChannelException {
        RemoteMediaClient.getApiClient(session3).queueGetItems(getCallback(), itemIds);
    }
}
