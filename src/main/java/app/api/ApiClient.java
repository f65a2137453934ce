/*
 * Deprecated base for a client handle in which every operation throws
 * UnsupportedOperationException, so a subclass must override each method it uses. The static set
 * is backed by a WeakHashMap, so it does not keep its entries reachable.
 */
package app.api;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import api.connection.ClientRequest;
import api.connection.FailureCallback;

@Deprecated
abstract public class ApiClient {

    /**
     * newSetFromMap turns the weak map into a set; an entry disappears after its instance is
     * otherwise unreferenced and collected.
     */
    public static final Set<ApiClient> instances = Collections.newSetFromMap(new WeakHashMap<>());

    @NonNull
    public static Set<ApiClient> getInstances() {
        Set<ApiClient> set = instances;
        synchronized(set) {
            return set;
        }
    }

    public ApiClient() {
    }

    /**
     * The names are crossed: this ConnectionCallbacks extends FailureCallback, and
     * OnConnectionFailedListener below extends the connection ConnectionCallbacks.
     */
    @Deprecated
    public interface ConnectionCallbacks extends FailureCallback {}

    @Deprecated
    public interface OnConnectionFailedListener extends api.connection.ConnectionCallbacks {}

    public void connect() {
        throw new UnsupportedOperationException();
    }

    @NonNull
    public <A extends Api.AnyClient, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends Result, A>> T execute(@NonNull T task) {
        throw new UnsupportedOperationException();
    }

    public void maybeSignOut() {
        throw new UnsupportedOperationException();
    }

    @NonNull
    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    public boolean hasConnectionListener(@NonNull ClientRequest connectionListener) {
        throw new UnsupportedOperationException();
    }
}
