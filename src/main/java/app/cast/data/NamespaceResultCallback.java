/*
 * Holds a client, a namespace and a message. When invoked with a service and a task, it passes
 * them to the client's sendChannelMessage with a null third argument. The JoinOptions constructor
 * argument is not stored.
 */
package app.cast.data;

import cast.media.CastConnectionlessClient;

import api.connection.ValueAcceptor;

import app.tasks.TaskCompletionSource;

public final class NamespaceResultCallback implements ValueAcceptor {
    public final CastClient client;
    public final String namespace;
    public final String message;

    public NamespaceResultCallback(CastClient client, String namespace, String message, JoinOptions options) {
        this.client = client;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void accept(Object service, Object task) {
        this.client.sendChannelMessage(this.namespace, this.message, null, (CastConnectionlessClient) service, (TaskCompletionSource) task);
    }
}
