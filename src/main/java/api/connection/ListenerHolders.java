package api.connection;

import android.os.Looper;

import androidx.annotation.NonNull;

import app.connection.Preconditions;

/**
 * Creates {@link ListenerHolder} objects.
 * This is auxiliary class for the {@link ListenerHolder} class.
 */

public class ListenerHolders {
    @NonNull
    public static <L> ListenerHolder<L> createListenerHolder(@NonNull L listener, @NonNull Looper looper, @NonNull String type) {
        Preconditions.checkNotNull(listener, "Listener must not be null");
        Preconditions.checkNotNull(looper, "Looper must not be null");
        Preconditions.checkNotNull(type, "Listener type must not be null");
        // The constructor takes the looper first and the listener second, unlike this method's
        // parameter order.
        return new ListenerHolder<L>(looper, listener, type);
    }
}
