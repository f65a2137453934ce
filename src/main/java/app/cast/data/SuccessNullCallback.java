/*
 * A shared, stateless callback that calls disconnect on the client's device-controller service and
 * then completes the task with null. It differs from BooleanSuccessCallback only in this result
 * value.
 */
package app.cast.data;

import cast.media.CastConnectionlessClient;
import cast.media.CastDeviceControllerProxy;
import cast.media.CastLogger;

import api.connection.ValueAcceptor;

import app.connection.ConnectionHelper;

import app.tasks.TaskCompletionSource;

public final class SuccessNullCallback implements ValueAcceptor {
    public static final SuccessNullCallback INSTANCE = new SuccessNullCallback();

    @Override
    public final void accept(Object service, Object task) {
        ConnectionHelper serviceClient = (CastConnectionlessClient) service;
        TaskCompletionSource taskSource = (TaskCompletionSource) task;
        CastLogger logger = CastClient.logger;
        ((CastDeviceControllerProxy) serviceClient.getService()).disconnect();
        // Reached only when disconnect returns without throwing.
        taskSource.setResult(null);
    }
}
