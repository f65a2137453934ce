/*
 * Holds a client and two strings. When invoked with a service and a task, it forwards them to the
 * client's sendRequest with a null first argument, passing the service and task along.
 */
package app.cast.data;

import api.connection.ValueAcceptor;

import cast.media.CastConnectionlessClient;

import app.tasks.TaskCompletionSource;

public final class ErrorResultCallback implements ValueAcceptor {
    public final CastClient client;
    public final String firstArgument;
    public final String secondArgument;

    /**
     * The second constructor argument is not stored; only the third and fourth are kept.
     */
    public ErrorResultCallback(CastClient client, String ignored, String firstArgument, String secondArgument) {
        this.client = client;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void accept(Object service, Object task) {
        this.client.sendRequest((String) null, this.firstArgument, this.secondArgument, (CastConnectionlessClient) service, (TaskCompletionSource) task);
    }
}
