/*
 * Acts as the ServiceConnection for a client's broker binding, stamped with the client's sequence
 * at creation so that messages it posts can be dropped once the client has moved on. On connect it
 * stores the broker under the client's broker lock and reports status 0 to the client. On
 * disconnect it clears the broker and posts a suspension message.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The client's binding to the service broker, tagged with the client's sequence at creation. Only
 * a broker living in this process can be spoken to.
 */
public final class ServiceDeathRecipient implements ServiceConnection {

    private static final String BROKER_DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";

    private final ConnectionHelper client;
    private final int sequence;

    public ServiceDeathRecipient(ConnectionHelper client, int sequence) {
        this.client = client;
        this.sequence = sequence;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A null binder is reported to the client as state change 16 instead of setting a broker.
        if (binder == null) {
            ConnectionHelper.triggerStateChange(client, 16);
            return;
        }
        // queryLocalInterface finds only an interface implemented in this process, so a binder
        // from another process yields null. That binder, or one that is not a ResultCallbacks,
        // leaves the broker set to null.
        IInterface broker = binder.queryLocalInterface(BROKER_DESCRIPTOR);
        synchronized (client.brokerLock) {
            ConnectionHelper.setServiceBroker(client, broker instanceof ResultCallbacks ? (ResultCallbacks) broker : null);
        }
        // Reports status 0 with no intent, tagged with this connection's sequence.
        client.sendResolutionError(0, null, sequence);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (client.brokerLock) {
            ConnectionHelper.setServiceBroker(client, null);
        }
        // Message 6 carries this connection's sequence in arg1 and cause 1 in arg2.
        // CallbackHandler drops it if the client's sequence has changed since; otherwise it passes
        // cause 1 to the suspension callbacks.
        client.handler.sendMessage(client.handler.obtainMessage(6, sequence, 1));
    }
}
