/*
 * A shared, stateless callback. When given a service client and a task source, it calls disconnect
 * on the client's device-controller service and then completes the task with Boolean.TRUE.
 */
package app.cast.data;

import cast.media.CastConnectionlessClient;
import cast.media.CastDeviceControllerProxy;
import cast.media.CastLogger;

import api.connection.ValueAcceptor;

import app.connection.ConnectionHelper;

import app.tasks.TaskCompletionSource;

public final class BooleanSuccessCallback implements ValueAcceptor {
    public static final BooleanSuccessCallback INSTANCE = new BooleanSuccessCallback();

    @Override
    public final void accept(Object service, Object task) {
        ConnectionHelper serviceClient = (CastConnectionlessClient) service;
        TaskCompletionSource taskSource = (TaskCompletionSource) task;
        CastLogger logger = CastClient.logger;
        ((CastDeviceControllerProxy) serviceClient.getService()).disconnect();
        // The result is set only after disconnect returns, so a disconnect that throws leaves the
        // task uncompleted here.
        taskSource.setResult(Boolean.TRUE);
    }
}
