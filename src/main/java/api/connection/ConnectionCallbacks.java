/*
 * Callbacks for a connection made, with optional bundle, or suspended.
 */
package api.connection;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ConnectionCallbacks {
    void onConnected(@Nullable Bundle bundle);

    void onConnectionSuspended(int status);
}
