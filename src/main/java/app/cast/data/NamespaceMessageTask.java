/*
 * Delivers one message to the callback registered for its namespace in the owning client's
 * callback map, logging and dropping the message when no callback is registered.
 */
package app.cast.data;

public final class NamespaceMessageTask implements Runnable {
    public final CastMessageListener owner;
    public final String namespace; // message namespace
    public final String message; // raw message payload

    public NamespaceMessageTask(CastMessageListener owner, String namespace, String message) {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        CastMessageListener listener = this.owner;
        String ns = this.namespace;
        String msg = this.message;
        Cast.SessionStartedCallback cb;
        // The map lock covers only the lookup, so the callback runs without holding it.
        synchronized (listener.owner.messageCallbacks) {
            cb = (Cast.SessionStartedCallback) listener.owner.messageCallbacks.get(ns);
        }
        if (cb != null) {
            cb.onSessionStarted(CastClient.getCastDevice(listener.owner), ns, msg);
        } else {
            // The message is not kept for a callback registered later.
            CastClient.getLogger().debug("Discarded message for unknown namespace '%s'", ns);
        }
    }
}
