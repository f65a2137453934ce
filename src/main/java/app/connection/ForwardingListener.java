/*
 * Adapts a FailureCallback to ConnectionHelper's failure listener, so code built on
 * FailureCallback can be registered where a ConnectionFailedListener is expected; each
 * ConnectionResult goes unchanged to onFailure.
 */
package app.connection;

import androidx.annotation.NonNull;

import api.connection.FailureCallback;

import app.certificate.ConnectionResult;

public final class ForwardingListener implements ConnectionHelper.ConnectionFailedListener {
    public final FailureCallback callback;

    public ForwardingListener(FailureCallback connectionFailedListener) {
        this.callback = connectionFailedListener;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        this.callback.onFailure(connectionResult);
    }
}
