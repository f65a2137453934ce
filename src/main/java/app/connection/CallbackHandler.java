package app.connection;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.certificate.ConnectionResult;

/**
 * Runs a client's connection steps on its looper. arg1 of each message is the client's sequence
 * when it was sent; a message from an older sequence is dropped.
 * 1 service answer, 3 failure with resolution (arg2 code, obj intent), 4 bind failed (try the
 * local start action), 5 bind failed for good, 6 suspended (arg2 cause), 7 binding result.
 */
public final class CallbackHandler extends Handler {

    private final ConnectionHelper client;

    public CallbackHandler(ConnectionHelper client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {
        if (client.sequence.get() != msg.arg1 || ((msg.what == 1 || msg.what == 7) && !client.isConnectingOrConnected())) {
            if (msg.obj instanceof CallbackBase) {
                CallbackBase callback = (CallbackBase) msg.obj;
                callback.onDeliverFailed();
                callback.unregister();
            }
            return;
        }
        switch (msg.what) {
            case 1:
            case 7:
                ((CallbackBase) msg.obj).deliver();
                return;
            case 3: {
                ConnectionResult result = new ConnectionResult(msg.arg2, (PendingIntent) msg.obj);
                client.connectionProgressCallbacks.onComplete(result);
                client.onConnectCompleted(result);
                return;
            }
            case 4:
                if (ConnectionHelper.isClassAvailable(client)) {
                    client.setState(3, null);
                    return;
                }
                // No local service to fall back on: the failure is final.
            case 5: {
                ConnectionResult result = client.connectionResult != null ? client.connectionResult : new ConnectionResult(8);
                client.setState(1, null);
                client.connectionProgressCallbacks.onComplete(result);
                client.onConnectCompleted(result);
                return;
            }
            case 6:
                client.setState(5, null);
                if (client.connectionCallbacks != null) {
                    client.connectionCallbacks.onConnectionSuspended(msg.arg2);
                }
                client.onSuspended(msg.arg2);
                ConnectionHelper.transitionState(client, 5, 1, null);
                return;
            default:
                Log.wtf("GmsClient", "Don't know how to handle message: " + msg.what, new Exception());
        }
    }
}
