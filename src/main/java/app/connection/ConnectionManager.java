/*
 * Process-wide access point for binding and unbinding services. getInstance lazily creates one
 * ClientSupervisor under a static lock, and every later call returns that same object. Its Looper
 * is the main looper, or a shared background HandlerThread's looper when useHandlerThread is set
 * before the first call.
 */
package app.connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public abstract class ConnectionManager {
    public static final Object lock = new Object();
    @Nullable
    public static ClientSupervisor instance;
    public static int clientVersion = 4225;

    @Nullable
    public static HandlerThread handlerThread;

    /**
     * This flag is read only when the singleton is first created, so changing it afterwards has no
     * effect on the existing instance.
     */
    public static boolean useHandlerThread = false;

    public static int getClientVersion() {
        return clientVersion;
    }

    @NonNull
    public static ConnectionManager getInstance(@NonNull Context context) {
        synchronized (lock) {
            if (instance == null) {
                // The application context is stored instead of the caller's context, so the
                // singleton does not keep an Activity alive. getHandlerThread locks the same
                // object again, which Java's reentrant monitors allow.
                instance = new ClientSupervisor(context.getApplicationContext(),
                        useHandlerThread ? getHandlerThread().getLooper() : context.getMainLooper());
            }
        }

        return instance;
    };

    @NonNull
    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            if (handlerThread != null) {
                return handlerThread;
            }

            // The thread is created and started at most once; later calls reuse the running
            // thread.
            handlerThread = new HandlerThread("GoogleApiHandler", 9);
            handlerThread.start();
            return handlerThread;
        }
    }

    public abstract boolean bindService(ClientKey key, ServiceConnection connection, String clientName,
                                        @Nullable Executor executor);

    public abstract void unbindService(ClientKey key, ServiceConnection connection,
                                                   String clientName);

    public final void unbindByName(@NonNull String packageName,
                                                    @NonNull String action, int bindFlags,
                                                    @NonNull ServiceConnection connection, @NonNull String clientName,
                                                    boolean keyFlag) {
        // Wraps the four identifying values in a ClientKey and delegates to the key-based
        // unbindService.
        ClientKey key = new ClientKey(packageName, action, bindFlags, keyFlag);
        unbindService(key, connection, clientName);
    }

}
