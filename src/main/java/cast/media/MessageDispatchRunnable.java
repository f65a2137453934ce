/*
 * Delivers one text message, on the controller's looper, to the callback registered for its
 * namespace. The callback is looked up under the map's own lock but called after the lock is
 * released.
 */
package cast.media;

import app.cast.data.Cast;

public final class MessageDispatchRunnable implements Runnable
{
    public final CastClientImpl controller;
    public final String message;
    public final String namespace;
    
    public MessageDispatchRunnable(final ControllerListener controllerListener, final CastClientImpl controller, final String namespace, final String message) {
        this.controller = controller;
        this.namespace = namespace;
        this.message = message;
    }
    
    @Override
    public final void run() {
        final Cast.SessionStartedCallback sessionStartedCallback;
        // The map's own monitor guards only the lookup, so a slow callback never blocks other
        // threads changing the registrations.
        synchronized (CastClientImpl.getMessageReceivedCallbacks(this.controller)) {
            sessionStartedCallback = (Cast.SessionStartedCallback)CastClientImpl.getMessageReceivedCallbacks(this.controller).get(this.namespace);
        }
        if (sessionStartedCallback != null) {
            sessionStartedCallback.onSessionStarted(CastClientImpl.getCastDevice(this.controller), this.namespace, this.message);
            return;
        }
        // With no callback for the namespace the message is logged and dropped.
        CastClientImpl.getLogger().debug("Discarded message for unknown namespace '%s'", new Object[] { this.namespace });
    }
}
