/*
 * Runs on the client's handler to tear down a connection after a disconnect code. It resets the
 * client, sets its connection state to 1, passes the code to every registered callback, and then
 * clears the message callbacks and unregisters the device-controller listener.
 */
package app.cast.data;

import java.util.List;

public final class CodeDispatchTask implements Runnable {
    public final CastMessageListener listener;
    public final int code;

    public CodeDispatchTask(CastMessageListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public final void run() {
        CastMessageListener messageListener = this.listener;
        int statusCode = this.code;
        CastClient.reset(messageListener.owner);
        CastClient.setConnectionState(messageListener.owner, 1);
        // Iteration holds the list's own monitor, which keeps it apart from other code that locks
        // the same list.
        synchronized (CastClient.getListeners(messageListener.owner)) {
            for (CastCallbacks callbacks : (List<CastCallbacks>) CastClient.getListeners(messageListener.owner)) {
                callbacks.onStatus(statusCode);
            }
        }

        // Cleanup runs only after all callbacks have received the code.
        CastClient.clearMessageCallbacks(messageListener.owner);
        CastClient client = messageListener.owner;
        CastClient.unregisterDeviceControllerListener(client, client.deviceControllerListener);
    }
}
