/*
 * Entry point for sending telemetry batches: the static client key and TelemetryClientBuilder are
 * combined into one Api descriptor, which the constructor hands to the superclass together with
 * the options. execute wraps a batch in a TelemetryCallback inside a remote call that requires the
 * telemetry feature and does not auto-resolve. It submits the call as a best-effort write and
 * returns that write's task.
 */
package common.telemetry;

import android.content.Context;

import app.api.Api;
import app.api.GoogleApi;


import app.connection.ApiKeyScope;
import app.connection.InvocationBatch;
import api.connection.RemoteCall;

import app.features.Features;

import app.tasks.Task;

public final class TelemetryClient extends GoogleApi<ApiKeyScope> implements app.connection.RemoteCall {

    public static final Api.ClientKey<TelemetryService> clientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<TelemetryService, ApiKeyScope> apiBuilder = new TelemetryClientBuilder();
    public static final Api<ApiKeyScope> API = new Api<>("ClientTelemetry.API", apiBuilder, clientKey);

    public TelemetryClient(Context context, ApiKeyScope options) {
        super(context, API, options, GoogleApi.Settings2.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> execute(InvocationBatch invocationBatch) {
        RemoteCall.Builder builder = RemoteCall.newBuilder();
        builder.setFeatures(Features.TELEMETRY_FEATURE);
        builder.setAutoResolve(false);
        builder.setExecutor(new TelemetryCallback(invocationBatch));
        return doBestEffortWrite(builder.build());
    }
}
