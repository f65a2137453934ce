/*
 * Manages one binding to the service and the requests riding on it. The first enqueue binds and
 * starts a 30-second bind timer; an enqueue while bound hands the queue to a RequestQueueDrainer
 * on the client's executor. Replies come back through replyTo, and handleReply matches each one to
 * requestMap by id. Timeouts, failures and cleanUp move the state on to unbinding or dead, and
 * from there enqueue refuses new requests. Every method here that changes the state, the queue or
 * the map holds the connection's monitor.
 */
package cast.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * One binding to the service: queues requests until bound, sends them, matches replies by id.
 * States: 0 new, 1 binding, 2 bound, 3 unbinding, 4 dead.
 */
public final class MessengerConnection implements ServiceConnection {
    public int state;
    /**
     * This messenger is handed to the service as the reply address. Its handler runs on the main
     * looper, so replies are delivered on the main thread.
     */
    public final Messenger replyTo = new Messenger(new ReplyHandler(this, Looper.getMainLooper()));
    public BinderMessenger messenger;
    public final Queue<IpcRequest<?>> queue = new ArrayDeque<>();
    public final SparseArray<IpcRequest<?>> requestMap = new SparseArray<>();
    public final MessengerIpcClient client;

    public MessengerConnection(MessengerIpcClient client, @Nullable Object unused) {
        this.client = client;
    }

    /** Takes a request; false once this connection is closing or dead. */
    public final synchronized boolean enqueue(IpcRequest<?> request) {
        switch (this.state) {
            case 0:
                this.queue.add(request);
                this.state = 1;
                Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
                intent.setPackage("com.google.android.gms");
                Context context = MessengerIpcClient.getContext(this.client);
                // If binding can't start, fail moves the state from 1 to 4 and fails the whole
                // queue, this request included. enqueue still returns true because the request was
                // accepted and then settled.
                if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                    fail(0, "Unable to bind to service");
                } else {
                    // The timer acts only if the connection is still in state 1 when it fires.
                    MessengerIpcClient.getExecutor(this.client).schedule(this::onBindTimeout, 30L, TimeUnit.SECONDS);
                }
                return true;
            case 1:
                this.queue.add(request);
                return true;
            case 2:
                this.queue.add(request);
                onConnected();
                return true;
            // States 3 and 4 return false, so the request is not queued on a connection that is
            // unbinding or dead.
            default:
                return false;
        }
    }

    /** Settles the request the reply's id names. */
    public static boolean handleReply(MessengerConnection connection, Message msg) {
        int id = msg.arg1;
        IpcRequest<?> request;
        synchronized (connection) {
            request = connection.requestMap.get(id);
            if (request == null) {
                Log.w("MessengerIpcClient", "Received response for unknown request: " + id);
                // A reply for an id that already timed out or failed lands here. It is logged and
                // dropped, but still counts as handled.
                return true;
            }
            connection.requestMap.remove(id);
            // The request is removed first so that cleanUp can unbind when it was the last one
            // outstanding.
            connection.cleanUp();
        }
        // The request is settled after the lock is released, so its handling runs without holding
        // the connection's monitor.
        Bundle data = msg.getData();
        // A reply flagged "unsupported" fails the request with code 4 instead of passing the
        // bundle to handleResponse.
        if (data.getBoolean("unsupported", false)) {
            request.fail(new CacheStore(4, "Not supported by GmsCore", null));
        } else {
            request.handleResponse(data);
        }
        return true;
    }

    public final void onConnected() {
        MessengerIpcClient.getExecutor(this.client).execute(new RequestQueueDrainer(this));
    }

    /** Fails every waiting request and unbinds. */
    public final synchronized void fail(int code, @Nullable String message) {
        // From binding or bound, the connection goes dead and unbinds, then fails both the queued
        // and the in-flight requests with the same error. A second call in state 4 matches no
        // branch and does nothing.
        if (this.state == 1 || this.state == 2) {
            this.state = 4;
            unbind();
            CacheStore error = new CacheStore(code, message, null);
            for (IpcRequest<?> request : this.queue) {
                request.fail(error);
            }
            this.queue.clear();
            for (int i = 0; i < this.requestMap.size(); i++) {
                this.requestMap.valueAt(i).fail(error);
            }
            this.requestMap.clear();
        } else if (this.state == 3) {
            this.state = 4;
        } else if (this.state == 0) {
            throw new IllegalStateException();
        }
    }

    public final synchronized void onTimeout(int id) {
        // An id that was already answered or failed is no longer in the map, so a late timeout
        // does nothing.
        IpcRequest<?> request = this.requestMap.get(id);
        if (request != null) {
            this.requestMap.remove(id);
            request.fail(new CacheStore(3, "Timed out waiting for response", null));
            cleanUp();
        }
    }

    /** Unbinds once nothing is queued or waiting. */
    public final synchronized void cleanUp() {
        // Only an idle bound connection unbinds. The resulting state 3 makes enqueue refuse any
        // later request.
        if (this.state == 2 && this.queue.isEmpty() && this.requestMap.size() == 0) {
            this.state = 3;
            unbind();
        }
    }

    /** A connection that never got bound is not registered; unbinding it is no error. */
    private void unbind() {
        try {
            MessengerIpcClient.getContext(this.client).unbindService(this);
        } catch (IllegalArgumentException e) {
            Log.w("MessengerIpcClient", "Service was not bound: " + e.getMessage());
        }
    }

    private synchronized void onBindTimeout() {
        // If binding finished or the connection already failed before the 30 seconds ran out, the
        // timer has no effect.
        if (this.state == 1) {
            fail(1, "Timed out while binding");
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // Both service callbacks only post a task to the client's executor, so the connection work
        // runs there rather than on the thread that delivered the callback.
        MessengerIpcClient.getExecutor(this.client).execute(new ConnectionTask(this, binder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        MessengerIpcClient.getExecutor(this.client).execute(new ServiceDisconnectTask(this));
    }
}
