/*
 * Keeps one ServiceConnectionRecord per ClientKey in a map, so many ServiceConnections share a
 * single platform binding. bindService either creates and binds a record on first use or joins an
 * existing one; joining cancels any pending idle message and then either hands over the record's
 * binder at once or binds again. unbindService removes a connection and, once the record is empty,
 * schedules a delayed message (what 0, the key as obj) for the callback handler on the
 * supervisor's looper. The static accessors give collaborating classes the map, context, handler,
 * tracker and bind timeout.
 */
package app.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Shares one binding per ClientKey among all connections that ask for it, and unbinds a binding
 * some time after its last connection left.
 */
public final class ClientSupervisor extends ConnectionManager {

    /**
     * Time between the last connection leaving a record and its idle message arriving; a bind for
     * the same key within this time cancels the message.
     */
    private static final long IDLE_TIMEOUT_MILLIS = 5000L;
    /**
     * Handed out through getBindTimeout; 300000 ms is five minutes.
     */
    private static final long BIND_TIMEOUT_MILLIS = 300000L;

    /**
     * Guarded by synchronizing on the map itself; bindService and unbindService hold that lock for
     * their whole body.
     */
    private final HashMap<ClientKey, ServiceConnectionRecord> connections = new HashMap<>();
    private final Context context;
    private final Handler handler;
    private final ConnectionTracker connectionTracker = new ConnectionTracker();

    public ClientSupervisor(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        // Delayed idle messages go to this handler, and its ConnectionTimeoutHandler callback runs
        // them on the given looper.
        this.handler = new Handler(looper, new ConnectionTimeoutHandler(this));
    }

    public static HashMap<ClientKey, ServiceConnectionRecord> getConnections(ClientSupervisor supervisor) {
        return supervisor.connections;
    }

    public static Context getContext(ClientSupervisor supervisor) {
        return supervisor.context;
    }

    public static Handler getHandler(ClientSupervisor supervisor) {
        return supervisor.handler;
    }

    public static ConnectionTracker getConnectionTracker(ClientSupervisor supervisor) {
        return supervisor.connectionTracker;
    }

    /**
     * Returns the constant timeout whichever supervisor is passed.
     */
    public static long getBindTimeout(ClientSupervisor supervisor) {
        return BIND_TIMEOUT_MILLIS;
    }

    @Override
    public boolean bindService(ClientKey key, ServiceConnection connection, String clientName, @Nullable Executor executor) {
        // A null connection fails before the lock is taken.
        Preconditions.checkNotNull(connection, "ServiceConnection must not be null");
        synchronized (connections) {
            ServiceConnectionRecord record = connections.get(key);
            // On the first bind for this key, the connection is added to the record before the
            // bind starts, and the record goes into the map whether or not the bind succeeded.
            if (record == null) {
                record = new ServiceConnectionRecord(this, key);
                record.addConnection(connection, connection, clientName);
                record.bindService(clientName, executor);
                connections.put(key, record);
            } else {
                // A new connection joins the record, so any pending idle message for this key is
                // cancelled first.
                handler.removeMessages(0, key);
                // Binding the same ServiceConnection twice for one key is an error.
                if (record.hasConnection(connection)) {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + key);
                }
                record.addConnection(connection, connection, clientName);
                // In state 1 the record's component and binder are given to the new connection at
                // once, on the calling thread; in state 2 the record binds again; in any other
                // state the connection is only added.
                if (record.getState() == 1) {
                    connection.onServiceConnected(record.getComponentName(), record.getBinder());
                } else if (record.getState() == 2) {
                    record.bindService(clientName, executor);
                }
            }
            // Reports the record's bound flag, not whether this particular call started a bind.
            return record.isBound();
        }
    }

    @Override
    public void unbindService(ClientKey key, ServiceConnection connection, String clientName) {
        Preconditions.checkNotNull(connection, "ServiceConnection must not be null");
        synchronized (connections) {
            ServiceConnectionRecord record = connections.get(key);
            if (record == null) {
                // Unbinding a key that was never bound, or a connection the record does not hold,
                // throws instead of being ignored.
                throw new IllegalStateException("Nonexistent connection status for service config: " + key);
            }
            if (!record.hasConnection(connection)) {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=" + key);
            }
            record.removeConnection(connection, clientName);
            // The empty record stays in the map; only the delayed message can act on it, 5000 ms
            // later, unless a new bind cancels that message first.
            if (record.isEmpty()) {
                handler.sendMessageDelayed(handler.obtainMessage(0, key), IDLE_TIMEOUT_MILLIS);
            }
        }
    }

    /** Binds and unbinds through the application context. */
    public static final class ConnectionTracker {

        public boolean bindService(Context context, String clientName, Intent intent, ServiceConnection connection,
                                   int flags, @Nullable Executor executor) {
            // The executor-taking bindService overload is used only when an executor is given;
            // otherwise the classic overload delivers callbacks on the main thread.
            if (executor != null) {
                return context.bindService(intent, flags, executor, connection);
            }
            return context.bindService(intent, connection, flags);
        }

        public void unbindService(Context context, ServiceConnection connection) {
            context.unbindService(connection);
        }
    }
}
