/*
 * When given a service client and a task, it registers the owning client's device-controller
 * listener with the service, asks the service to connect, and then completes the task with null.
 */
package app.cast.data;

import cast.media.CastConnectionlessClient;
import cast.media.CastDeviceControllerProxy;

import api.connection.ValueAcceptor;

import app.connection.ConnectionHelper;

import app.tasks.TaskCompletionSource;

public final class StatusResultCallback implements ValueAcceptor {
    public final CastClient client;

    public StatusResultCallback(CastClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object service, Object task) {
        // The listener is registered before connect is called, so it is already in place when
        // connecting begins.
        CastClient castClient = this.client;
        ConnectionHelper serviceClient = (CastConnectionlessClient) service;
        TaskCompletionSource taskSource = (TaskCompletionSource) task;
        ((CastDeviceControllerProxy) serviceClient.getService()).registerListener(castClient.deviceControllerListener);
        ((CastDeviceControllerProxy) serviceClient.getService()).connect();
        // Completes the task only when both service calls return without throwing.
        taskSource.setResult(null);
    }
}
