/*
 * Carries the binder and status of a connect answer and decides whether that answer completed the
 * connection. isSuccessful checks the binder's descriptor against the client's service name,
 * builds the service interface and moves the client from state 2 or 3 to state 4. It then clears
 * the stored result and calls onConnected2. deliverResult passes a result to the failed-connection
 * listener, if there is one, and then to the client.
 */
package app.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import app.certificate.ConnectionResult;

/** The service's answer to a connect request: on success the client moves to connected. */
public final class ServiceResultTask extends ResultCallback {

    @Nullable
    public final IBinder service;
    public final ConnectionHelper client;

    public ServiceResultTask(ConnectionHelper client, int statusCode, @Nullable IBinder service, @Nullable Bundle extras) {
        super(client, statusCode, extras);
        this.client = client;
        this.service = service;
    }

    @Override
    public void deliverResult(ConnectionResult result) {
        if (client.connectionFailedListener != null) {
            client.connectionFailedListener.onConnectionFailed(result);
        }
        client.onConnectCompleted(result);
    }

    /** True when the binder speaks the client's interface and the client moved to connected. */
    @Override
    public boolean isSuccessful() {
        try {
            IBinder binder = service;
            // A failed init arrives without a binder, so it can never succeed.
            if (binder == null) {
                return false;
            }
            String descriptor = binder.getInterfaceDescriptor();
            // The service name must equal the binder's interface descriptor exactly; otherwise the
            // answer fails without changing state.
            if (!client.getServiceClassName().equals(descriptor)) {
                Log.w("GmsClient", "service descriptor mismatch: " + client.getServiceClassName() + " vs. " + descriptor);
                return false;
            }
            IInterface serviceInterface = client.createServiceInterface(binder);
            // Both transitions are tried in order: 2 to 4 first, then 3 to 4 (for example after
            // CallbackHandler's local-start fallback set state 3). A client in neither state
            // refuses the answer.
            if (serviceInterface == null
                    || !(ConnectionHelper.transitionState(client, 2, 4, serviceInterface)
                    || ConnectionHelper.transitionState(client, 3, 4, serviceInterface))) {
                return false;
            }
            // Otherwise CallbackHandler's final-failure step would reuse this stale result instead
            // of the default code 8.
            client.connectionResult = null;
            if (client.connectionCallbacks != null) {
                client.connectionCallbacks.onConnected2(client.getExtraArgs());
            }
            return true;
        } catch (RemoteException e) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
    }
}
