package app.tracking;

import android.content.Context;
import android.content.ServiceConnection;

/** Keeps track of the app's service bindings, so one can be released. */
public final class ClientIdProvider {
    private static final ClientIdProvider INSTANCE = new ClientIdProvider();

    public static ClientIdProvider getInstance() {
        return INSTANCE;
    }

    /** Releases the binding of the connection. */
    public void registerTask(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
