/*
 * Cast request whose execution asks the hub's API client for a fresh status, reporting the outcome
 * through the request's callback.
 */
package app.cast.media;

public final class ResumeTask extends CastRequest {
    public final RemoteMediaClient hub;

    public ResumeTask(RemoteMediaClient remoteMediaClient) {
        super(remoteMediaClient, false);
        this.hub = remoteMediaClient;
    }

    @Override // app.cast.media.CastRequest
    public final void execute() {
        RemoteMediaClient.getApiClient(this.hub).requestStatus(getCallback());
    }
}
