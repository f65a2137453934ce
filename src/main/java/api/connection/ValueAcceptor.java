/*
 * Two-argument callback; RemoteCall.Builder uses it as the call's executor.
 */
package api.connection;

import androidx.annotation.NonNull;

public interface ValueAcceptor<T, U> {
    void accept(@NonNull T t, @NonNull U u);
}
