/*
 * Task-based call that registers a listener. It asks the bundle's registrar to register on the
 * connection manager's client handle. It then stores the bundle in the registered-listener map
 * under the registrar's listener key, where a later key lookup, such as the one in
 * FeatureCheckCall, finds it for unregistration.
 */
package api.connection;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.certificate.Feature;
import app.tasks.TaskCompletionSource;

public final class ListenerUnregisterCall extends TaskApiCall<Void> {

    public final RegistrationBundle registrationHolder;

    public ListenerUnregisterCall(RegistrationBundle registrationHolder, TaskCompletionSource<Void> completer) {
        // Passes feature id 3 to ClientFeatureOperation.
        super(3, completer);
        this.registrationHolder = registrationHolder;
    }

    @Override
    public final void onCompleted(@NonNull PendingOperations pendingOperations, boolean completed) {
    }

    @Override
    public final boolean isEligible(ClientConnectionManager<?> connectionManager) {
        return this.registrationHolder.registrar.isAutomaticRegistration();
    }

    @Override
    @Nullable
    public final Feature[] getRequiredFeatures(ClientConnectionManager<?> connectionManager) {
        return this.registrationHolder.registrar.getFeatures();
    }

    @Override
    public final void doExecute2(ClientConnectionManager<?> connectionManager) throws RemoteException {
        this.registrationHolder.registrar.registerListener(connectionManager.getClientHandle(), super.completer);
        ListenerHolder.ListenerKey<?> key = this.registrationHolder.registrar.getListenerKey();
        // A null key leaves the bundle out of the map, so later key-based lookups will not find it
        // even though registration was requested.
        if (key != null) {
            connectionManager.getRegisteredListeners().put(key, this.registrationHolder);
        }
    }
}
