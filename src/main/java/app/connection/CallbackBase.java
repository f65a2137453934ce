package app.connection;

import androidx.annotation.Nullable;

/**
 * A callback posted to a client's handler. It stays in the client's pending list until delivered;
 * a disconnect clears its listener, and delivery then reports failure instead.
 */
public abstract class CallbackBase {

    private final ConnectionHelper client;
    @Nullable
    private Object listener;

    public CallbackBase(ConnectionHelper client, Object listener) {
        this.client = client;
        this.listener = listener;
        synchronized (client.pendingRequests) {
            client.pendingRequests.add(this);
        }
    }

    public abstract void deliverCallback(Object listener);

    public abstract void onDeliverFailed();

    public final void deliver() {
        Object current;
        synchronized (this) {
            current = listener;
        }
        if (current == null) {
            onDeliverFailed();
        } else {
            try {
                deliverCallback(current);
            } catch (RuntimeException e) {
                onDeliverFailed();
                throw e;
            }
        }
        unregister();
    }

    public final void clearListener() {
        synchronized (this) {
            listener = null;
        }
    }

    public final void unregister() {
        clearListener();
        synchronized (client.pendingRequests) {
            client.pendingRequests.remove(this);
        }
    }
}
