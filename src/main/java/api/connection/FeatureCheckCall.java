/*
 * Task-based call that unregisters a listener by its key. On execution it removes the matching
 * RegistrationBundle from the connection manager's registered-listener map, runs that bundle's
 * unregistrar with the Boolean completion source, and then clears the listener. Eligibility and
 * required features are read from the same map entry while it is still present.
 */
package api.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.certificate.Feature;
import app.tasks.TaskCompletionSource;

public final class FeatureCheckCall extends TaskApiCall<Boolean> {
    public final ListenerHolder.ListenerKey<?> registrationKey;

    public FeatureCheckCall(ListenerHolder.ListenerKey<?> registrationKey, TaskCompletionSource<Boolean> completer) {
        // Passes feature id 4 to ClientFeatureOperation, along with the Boolean source that
        // doExecute2 settles.
        super(4, completer);
        this.registrationKey = registrationKey;
    }

    @Override
    public final void onCompleted(@NonNull PendingOperations pendingOperations, boolean completed) {
    }

    @Override
    public final boolean isEligible(ClientConnectionManager<?> connectionManager) {
        RegistrationBundle holder = connectionManager.getRegisteredListeners().get(registrationKey);
        // Eligible only while the key is still registered and that registration was marked
        // automatic.
        return holder != null && holder.registrar.isAutomaticRegistration();
    }

    @Override
    @Nullable
    public final Feature[] getRequiredFeatures(ClientConnectionManager<?> connectionManager) {
        RegistrationBundle holder = connectionManager.getRegisteredListeners().get(registrationKey);
        // Null when the key is no longer registered, so no features are demanded.
        if (holder == null) {
            return null;
        }
        return holder.registrar.getFeatures();
    }

    @Override
    public final void doExecute2(ClientConnectionManager<?> connectionManager) {
        // Removing rather than reading the entry means a second run for the same key finds nothing
        // and completes with false.
        RegistrationBundle holder = connectionManager.getRegisteredListeners().remove(registrationKey);
        if (holder != null) {
            holder.unregistrar.execute(connectionManager.getClientHandle(), super.completer);
            holder.registrar.clearListener();
            return;
        }
        // With no registration under this key, the task finishes with false instead of failing.
        super.completer.trySetResult(Boolean.FALSE);
    }
}
