/*
 * Runnable that carries one application status update. When run, it passes the update and its
 * client to CastClientImpl.handleApplicationStatusUpdate, which applies it on whichever thread
 * runs the task.
 */
package cast.media;

public final class ApplicationStatusTask implements Runnable {
    public final CastClientImpl clientImpl;

    public final ApplicationId statusUpdate;

    public ApplicationStatusTask(ControllerListener listener, CastClientImpl client, ApplicationId update) {
        this.clientImpl = client;
        this.statusUpdate = update;
    }

    @Override
    public final void run() {
        CastClientImpl.handleApplicationStatusUpdate(this.clientImpl, this.statusUpdate);
    }
}
