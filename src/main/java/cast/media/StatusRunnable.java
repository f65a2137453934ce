/*
 * Task posted by ControllerListener that passes an int code to the controller's cast listener on
 * the looper thread.
 */
package cast.media;

public final class StatusRunnable implements Runnable
{
    public final CastClientImpl controller;
    public final int errorCode;
    
    public StatusRunnable(final ControllerListener controllerListener, final CastClientImpl controller, final int errorCode) {
        this.controller = controller;
        this.errorCode = errorCode;
    }
    
    @Override
    public final void run() {
        // The listener is read again when the task runs, not when it was posted.
        CastClientImpl.getCastListener(this.controller).onVolumeChanged(this.errorCode);
    }
}
