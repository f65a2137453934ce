/*
 * Posted only while a listener is set. run passes the stored code to the owner's listener through
 * onVolumeChanged, without checking for null again.
 */
package app.cast.data;

public final class StatusDispatchTask implements Runnable {
    public final CastMessageListener listener;
    public final int code;

    public StatusDispatchTask(CastMessageListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public final void run() {
        CastMessageListener messageListener = this.listener;
        int statusCode = this.code;
        CastClient.getListener(messageListener.owner).onVolumeChanged(statusCode);
    }
}
