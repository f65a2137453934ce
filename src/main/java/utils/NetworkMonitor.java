/*
 * A single receiver, reached through getInstance. register attaches it to the application context
 * for connectivity broadcasts. onReceive reads the active network and passes connected-or-not to
 * the one listener, and unregister detaches it. The listener and the registration live in the
 * singleton, so every caller shares them.
 */
package utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the device's connectivity while registered and tells the listener whether a network is
 * connected each time it changes.
 */
public final class NetworkMonitor extends BroadcastReceiver {

    public interface Listener {
        void onNetworkChanged(boolean isConnected);
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private Listener listener;
    private Context registeredWith;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        // Application contexts are compared by identity, so registering again with the same app
        // does not register the receiver twice.
        if (registeredWith != context.getApplicationContext()) {
            registeredWith = context.getApplicationContext();
            registeredWith.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregister(Context context) {
        // Only the context it is registered with can unregister it; any other call does nothing,
        // which avoids unregisterReceiver's IllegalArgumentException for a receiver that is not
        // registered.
        if (registeredWith == context.getApplicationContext()) {
            registeredWith.unregisterReceiver(this);
            registeredWith = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (listener != null) {
            // No active network (null) counts as disconnected; with no listener set, the broadcast
            // is dropped.
            listener.onNetworkChanged(info != null && info.isConnected());
        }
    }
}
