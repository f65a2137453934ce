/*
 * Remote call body that sends a namespace array to the cast service. accept casts the client to
 * CastServiceClient, wraps the TaskCompletionSource in a BundleCallbackB and calls startListening,
 * so the task completes with the Bundle the service returns.
 */
package cast.media;

import api.connection.ValueAcceptor;

import app.connection.ConnectionHelper;

import app.tasks.TaskCompletionSource;

public final class SetNamespacesCall implements ValueAcceptor {
    public final CastApi api;

    public final String[] namespaces;

    public SetNamespacesCall(CastApi castApi, String[] namespaceArray) {
        this.api = castApi;
        this.namespaces = namespaceArray;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        CastApi castApi = this.api;
        String[] namespaceArray = this.namespaces;
        // The casts throw ClassCastException if this is run with another client or completion
        // type.
        ConnectionHelper serviceClient = (CastServiceClient) client;
        TaskCompletionSource taskSource = (TaskCompletionSource) completionSource;
        BundleCallbackB callback = new BundleCallbackB(castApi, taskSource);
        CastServiceProxy service = (CastServiceProxy) serviceClient.getService();
        service.startListening(callback, namespaceArray);
    }
}
