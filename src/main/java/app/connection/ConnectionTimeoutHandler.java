/*
 * Handler callback for deferred cleanup and bind timeouts on the owner's connection records. Each
 * message locks the owner's connections map and reads a ClientKey from message.obj. Message 0
 * unbinds and removes a record that has no client connections left. Message 1 fires when a bind
 * got no connection callback in time, and it simulates a disconnect.
 */
package app.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ConnectionTimeoutHandler implements Handler.Callback {
    public final ClientSupervisor owner;

    public ConnectionTimeoutHandler(ClientSupervisor owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                synchronized(ClientSupervisor.getConnections(this.owner)) {
                    ClientKey clientKey = (ClientKey)message.obj;
                    ServiceConnectionRecord serviceConnectionRecord = (ServiceConnectionRecord)ClientSupervisor.getConnections(this.owner).get(clientKey);
                    // Only an empty record is torn down. A record that gained connections before
                    // this message ran stays in the map.
                    if (serviceConnectionRecord != null && serviceConnectionRecord.isEmpty()) {
                        if (serviceConnectionRecord.isBound()) {
                            serviceConnectionRecord.unbindService("GmsClientSupervisor");
                        }

                        ClientSupervisor.getConnections(this.owner).remove(clientKey);
                    }

                    return true;
                }
            case 1:
                synchronized(ClientSupervisor.getConnections(this.owner)) {
                    ClientKey clientKey = (ClientKey)message.obj;
                    ServiceConnectionRecord serviceConnectionRecord = (ServiceConnectionRecord)ClientSupervisor.getConnections(this.owner).get(clientKey);
                    // ServiceConnectionRecord.bindService sets state 3 while waiting. If a connect
                    // or disconnect callback already changed the state, this timeout does nothing.
                    if (serviceConnectionRecord != null && serviceConnectionRecord.getState() == 3) {
                        String valueOf = String.valueOf(clientKey);
                        Exception e = new Exception();
                        Log.e("GmsClientSupervisor", (new StringBuilder(47 + valueOf.length())).append("Timeout waiting for ServiceConnection callback ").append(valueOf).toString(), e);
                        // Picks a name in order: the component the service last reported, then the
                        // key's component, then the key's package with class "unknown". This way
                        // onServiceDisconnected never gets a null name.
                        ComponentName componentName = serviceConnectionRecord.getComponentName();
                        if (componentName == null) {
                            componentName = clientKey.getComponentName();
                        }

                        if (componentName == null) {
                            String valueOf2 = clientKey.getPackage();
                            Preconditions.checkNotNull(valueOf2);
                            componentName = new ComponentName(valueOf2, "unknown");
                        }

                        serviceConnectionRecord.onServiceDisconnected(componentName);
                    }

                    return true;
                }
            default:
                return false;
        }
    }
}
