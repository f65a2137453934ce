/*
 * Carries an application id from CastMessageListener.onApplicationMetadata onto the owner's
 * handler, where run passes it to CastClient.onApplicationStatusUpdated for the listener's owner.
 */
package app.cast.data;

import cast.media.ApplicationId;

public final class ResultDispatchTask implements Runnable {
    public final CastMessageListener listener;
    public final ApplicationId applicationId;

    public ResultDispatchTask(CastMessageListener listener, ApplicationId applicationId) {
        this.listener = listener;
        this.applicationId = applicationId;
    }

    @Override
    public final void run() {
        CastMessageListener messageListener = this.listener;
        ApplicationId appId = this.applicationId;
        CastClient.onApplicationStatusUpdated(messageListener.owner, appId);
    }
}
