/*
 * Sends queued IPC requests over a connection's messenger until the queue is empty or the
 * connection leaves state 2. Each request is registered by id and given a 30-second timeout before
 * it is sent.
 */
package cast.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class RequestQueueDrainer implements Runnable {
    public final MessengerConnection client;

    public RequestQueueDrainer(MessengerConnection client) {
        this.client = client;
    }

    @Override
    public final void run() {
        MessengerConnection conn = this.client;
        while(true) {
            IpcRequest request;
            Message m;
            // State checks, dequeuing and registration happen under the connection's lock.
            // Building and sending the message happen after the lock is released.
            synchronized (conn) {
                if (conn.state != 2) {
                    return;
                }

                if (conn.queue.isEmpty()) {
                    // An empty queue means no more work, so the connection is cleaned up before
                    // the drainer exits.
                    conn.cleanUp();
                    return;
                }

                request = conn.queue.poll();
                conn.requestMap.put(request.id, request);
                // The timeout task is scheduled before the message is sent. A request that never
                // gets a reply is still handled after 30 seconds.
                MessengerIpcClient.getExecutor(conn.client).schedule(
                        new CastSessionInfo(conn, request), 30L, TimeUnit.SECONDS);
            }

            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String description = String.valueOf(request);
                // Adding 8 covers the length of the "Sending " prefix. For example, a 20-character
                // description gives capacity 28.
                int length = description.length();
                Log.d("MessengerIpcClient",
                        (new StringBuilder(length + 8)).append("Sending ").append(description).toString());
            }

            Context context = MessengerIpcClient.getContext(conn.client);
            Messenger replyTo = conn.replyTo;
            m = Message.obtain();
            m.what = request.what;
            // arg1 carries the request id, the same key used in requestMap.
            m.arg1 = request.id;
            m.replyTo = replyTo;
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", request.isOneWay());
            bundle.putString("pkg", context.getPackageName());
            bundle.putBundle("data", request.data);
            m.setData(bundle);
            try {
                conn.messenger.send(m);
            } catch (RemoteException e) {
                // A failed send fails the whole connection with code 2. The loop then ends at the
                // next state check unless the state is still 2.
                conn.fail(2, e.getMessage());
            }
        }
    }
}
