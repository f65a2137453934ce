/*
 * Registrar that keeps a ListenerRegistration.Builder and, when asked to register, fetches that
 * builder's register method and applies it to the client and the Void completion source.
 */
package api.connection;

import app.api.Api;
import app.certificate.Feature;
import app.tasks.TaskCompletionSource;

public final class RegisterTask extends RegistrationBase<Api.AnyClient, ListenerHolder.ListenerKey<?>> {
    public final ListenerRegistration.Builder executor; // Same type as UnregisterTask

    public RegisterTask(ListenerRegistration.Builder executor, ListenerHolder listenerHolder, Feature[] features, boolean automaticRegistration, int requestCode) {
        super(listenerHolder, features, automaticRegistration, requestCode);
        this.executor = executor;
    }

    @Override
    public final void registerListener(Api.AnyClient client, TaskCompletionSource<Void> taskCompletionSource) {
        // Registration is fully delegated to the builder, and this class adds no handling of its
        // own.
        ListenerRegistration.Builder.getRegisterMethod(this.executor).accept(client, taskCompletionSource);
    }
}
