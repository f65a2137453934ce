/*
 * Groups the registrar, the unregistrar and a completion Runnable for one listener. The call
 * classes store the bundle in the connection manager's map under its listener key.
 */
package api.connection;

import androidx.annotation.NonNull;

import app.api.Api;

public final class RegistrationBundle {
    public final RegistrationBase<Api.AnyClient, ?> registrar;
    public final ListenerRegistrar<Api.AnyClient, ?> unregistrar;
    public final Runnable completionCallback;

    public RegistrationBundle(@NonNull RegistrationBase<Api.AnyClient, ?> registrar, @NonNull ListenerRegistrar<Api.AnyClient, ?> unregistrar, @NonNull Runnable completionCallback) {
        this.registrar = registrar;
        this.unregistrar = unregistrar;
        this.completionCallback = completionCallback;
    }
}
