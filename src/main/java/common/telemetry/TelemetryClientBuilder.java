/*
 * Creates the connected client for the Api descriptor: it casts the untyped options to ApiKeyScope
 * and passes them, along with the remaining connection arguments, into a new TelemetryService.
 */
package common.telemetry;

import android.content.Context;
import android.os.Looper;

import app.api.Api;

import api.connection.ConnectionCallbacks;
import api.connection.FailureCallback;

import app.connection.ApiKeyScope;
import app.connection.ClientSettings;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, FailureCallback failureCallback) {
        // Options of any other type make this cast throw ClassCastException.
        ApiKeyScope clientOptions = (ApiKeyScope) apiOptions;
        return new TelemetryService(context, looper, clientSettings, clientOptions, connectionCallbacks, failureCallback);
    }
}
