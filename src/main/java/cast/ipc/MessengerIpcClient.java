/*
 * Process-wide client that queues IPC requests on one current MessengerConnection and returns each
 * request's Task. getInstance lazily creates a single shared instance backed by a one-thread
 * scheduled executor. nextMessageId hands out increasing ids under the instance lock. enqueue
 * offers each request to the current connection. If that connection refuses it, enqueue replaces
 * the connection with a new one and queues the request there.
 */
package cast.ipc;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.executor.NamedThreadFactory;
import app.init.AppInitializer;
import app.tasks.Task;

public final class MessengerIpcClient {
    @Nullable
    public static MessengerIpcClient instance;
    /**
     * Swapped for a new connection inside enqueue whenever the current one rejects a request.
     */
    public MessengerConnection connection = new MessengerConnection(this, null);
    public int messageId = 1;
    public final ScheduledExecutorService executor;
    public final Context context;

    @VisibleForTesting
    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        // Keeps the application context rather than the caller's context.
        this.context = context.getApplicationContext();
    }

    public static Context getContext(MessengerIpcClient client) {
        return client.context;
    }

    public static ScheduledExecutorService getExecutor(MessengerIpcClient client) {
        return client.executor;
    }

    public final synchronized <T> Task<T> enqueue(IpcRequest<T> iPCRequest) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(iPCRequest);
            Log.d("MessengerIpcClient", new StringBuilder(valueOf.length() + 9).append("Queueing ").append(valueOf).toString());
        }
        // A false return means this connection takes no more work; the retry's result on the new
        // connection is not checked.
        if (!this.connection.enqueue(iPCRequest)) {
            this.connection = new MessengerConnection(this, null);
            this.connection.enqueue(iPCRequest);
        }
        // The Task comes from the request's own completion, so it resolves when the request calls
        // finish or fail.
        return iPCRequest.completion.getTask();
    }

    /**
     * Returns the current value and then increments it: the first call returns 1, the next 2, and
     * so on.
     */
    public final synchronized int nextMessageId() {
        int i;
        i = this.messageId;
        this.messageId = i + 1;
        return i;
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                // Runs only once, before the first client is built.
                AppInitializer.ensureInitialized();
                // The unconfigurable wrapper keeps callers from changing the single-thread pool.
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    public final Task<Void> sendOneWay(int i, Bundle bundle) {
        return enqueue(new OneWayRequest(nextMessageId(), 2, bundle));
    }

    public final Task<Bundle> sendRequest(int i, Bundle bundle) {
        return enqueue(new BundleRequest(nextMessageId(), 1, bundle));
    }
}
