package api.connection;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.Preconditions;

/** Holds a listener registered with a client until it is released, with the key naming it. */
public final class ListenerHolder<L> {

    @NonNull
    public final Looper looper;
    @Nullable
    private volatile L listener;
    @Nullable
    private volatile ListenerKey<L> listenerKey;

    public ListenerHolder(@NonNull Looper looper, @NonNull L listener, @NonNull String type) {
        this.looper = looper;
        this.listener = Preconditions.checkNotNull(listener, "Listener must not be null");
        this.listenerKey = new ListenerKey<>(listener, Preconditions.checkNotEmpty(type));
    }

    /** Releases the listener; its key is gone with it. */
    public void clear() {
        listener = null;
        listenerKey = null;
    }

    @Nullable
    public ListenerKey<L> getListenerKey() {
        return listenerKey;
    }

    /** Names one listener object of one type. */
    public static final class ListenerKey<L> {
        private final L listener;
        private final String type;

        ListenerKey(L listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ListenerKey)) {
                return false;
            }
            ListenerKey<?> key = (ListenerKey<?>) other;
            return listener == key.listener && type.equals(key.type);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + type.hashCode();
        }
    }
}
