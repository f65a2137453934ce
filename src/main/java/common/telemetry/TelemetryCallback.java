/*
 * Runs one telemetry upload once accept receives the connected service client and a task source:
 * it hands the stored InvocationBatch to the client's TelemetryServiceStub, then completes the
 * task with a null result.
 */
package common.telemetry;

import app.api.Api;

import api.connection.ValueAcceptor;

import app.connection.InvocationBatch;

import app.tasks.TaskCompletionSource;

public final class TelemetryCallback implements ValueAcceptor {

    public final InvocationBatch callback;

    public TelemetryCallback(InvocationBatch invocationBatch) {
        callback = invocationBatch;
    }

    @Override
    public final void accept(Object baseClient, Object taskCompletion) {
        InvocationBatch invocationBatch = callback;
        TelemetryService serviceClient = (TelemetryService) baseClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskCompletion;
        final Api.ClientKey<TelemetryService> API_KEY = TelemetryClient.clientKey;
        ((TelemetryServiceStub) serviceClient.getService()).execute(invocationBatch);
        // Reached only if execute returns normally; an exception there leaves the task uncompleted
        // here.
        taskCompletionSource.setResult(null);
    }
}
