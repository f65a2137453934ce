/*
 * Adapts the external ConnectionCallbacks to ConnectionHelper's callback interface by passing each
 * event straight through; onConnected2 maps to onConnected with the same hint bundle.
 */
package app.connection;

import android.os.Bundle;

import androidx.annotation.Nullable;

import api.connection.ConnectionCallbacks;

public final class ForwardingCallbacks implements ConnectionHelper.ConnectionCallbacks {
    public final ConnectionCallbacks callbacks;

    public ForwardingCallbacks(ConnectionCallbacks connectionCallbacks) {
        this.callbacks = connectionCallbacks;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.callbacks.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnected2(@Nullable Bundle connectionHint) {
        this.callbacks.onConnected(connectionHint);
    }
}
