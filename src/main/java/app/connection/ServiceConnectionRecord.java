/*
 * Tracks one bound service for a ClientKey and passes its ServiceConnection callbacks on to every
 * registered client. bindService binds through the owner's connection tracker and schedules a
 * timeout message. The connect and disconnect callbacks cancel that message, record the binder and
 * component, notify clients and update the state, all under the owner's connections lock. The
 * state is 2 at creation, 3 while a bind is pending and 1 once connected. It returns to 2 on a
 * failed bind, a disconnect or an unbind.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import app.util.BuildFlags;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ServiceConnectionRecord implements ServiceConnection, ConnectionListener {
    public final ClientSupervisor owner;
    public final ClientKey key;
    /**
     * Maps each client key connection to the connection that receives callbacks. When this map is
     * empty, the timeout handler may unbind and drop the record.
     */
    public final Map connections;
    public int state;
    public boolean bound;
    @Nullable
    public IBinder binder;
    public ComponentName component;

    public ServiceConnectionRecord(ClientSupervisor ref, ClientKey key) {
        this.owner = ref;
        this.key = key;
        this.connections = new HashMap();
        this.state = 2;
    }

    public final boolean isEmpty() {
        return this.connections.isEmpty();
    }

    public final int getState() {
        return this.state;
    }

    public final ComponentName getComponentName() {
        return this.component;
    }

    @Nullable
    public final IBinder getBinder() {
        return this.binder;
    }

    public final void addConnection(ServiceConnection connection, ServiceConnection conn, String name) {
        this.connections.put(connection, conn);
    }

    public final void removeConnection(ServiceConnection connection, String name) {
        this.connections.remove(connection);
    }

    public final void bindService(String action, @Nullable Executor executor) {
        this.state = 3;
        // The current VM policy is saved here and restored in finally. That way, relaxing
        // unsafe-intent checks on Android S and later only covers this bind call.
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        if (BuildFlags.isAtLeastS()) {
            StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder(policy)).permitUnsafeIntentLaunch().build());
        }

        try {
            this.bound = ClientSupervisor.getConnectionTracker(this.owner).bindService(ClientSupervisor.getContext(this.owner), action, this.key.getStartServiceIntent(ClientSupervisor.getContext(this.owner)), this, this.key.getBindFlags(), executor);
            // A successful bind arms message 1 for this key after the owner's bind timeout. If no
            // callback arrives first, ConnectionTimeoutHandler forces a disconnect.
            if (this.bound) {
                Message msg = ClientSupervisor.getHandler(this.owner).obtainMessage(1, this.key);
                ClientSupervisor.getHandler(this.owner).sendMessageDelayed(msg, ClientSupervisor.getBindTimeout(this.owner));
            } else {
                this.state = 2;

                // After a failed bind, the connection is still unbound. Android's unbindService
                // throws IllegalArgumentException for a connection it does not hold, and that
                // exception is ignored.
                try {
                    ClientSupervisor.getConnectionTracker(this.owner).unbindService(ClientSupervisor.getContext(this.owner), (ServiceConnection)this);
                } catch (IllegalArgumentException ex) {
                    ;
                }
            }
        } finally {
            StrictMode.setVmPolicy(policy);
        }

    }

    public final void unbindService(String action) {
        // The pending timeout is cancelled first, so a later message 1 cannot report a disconnect
        // for this unbound record.
        ClientSupervisor.getHandler(this.owner).removeMessages(1, this.key);
        ClientSupervisor.getConnectionTracker(this.owner).unbindService(ClientSupervisor.getContext(this.owner), (ServiceConnection)this);
        this.bound = false;
        this.state = 2;
    }

    public final boolean hasConnection(ServiceConnection connection) {
        return this.connections.containsKey(connection);
    }

    public final boolean isBound() {
        return this.bound;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized(ClientSupervisor.getConnections(this.owner)) {
            ClientSupervisor.getHandler(this.owner).removeMessages(1, this.key);
            this.binder = service;
            this.component = name;
            Iterator iterator = this.connections.values().iterator();

            while(iterator.hasNext()) {
                ServiceConnection connection = (ServiceConnection)iterator.next();
                connection.onServiceConnected(name, service);
            }

            // The state becomes 1 only after every client has been notified.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized(ClientSupervisor.getConnections(this.owner)) {
            ClientSupervisor.getHandler(this.owner).removeMessages(1, this.key);
            this.binder = null;
            // The disconnecting name is kept even though the binder is cleared, and the timeout
            // handler prefers this name when it builds its own disconnect.
            this.component = name;
            Iterator iterator = this.connections.values().iterator();

            while(iterator.hasNext()) {
                ServiceConnection connection = (ServiceConnection)iterator.next();
                connection.onServiceDisconnected(name);
            }

            this.state = 2;
        }
    }

}
