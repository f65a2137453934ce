/*
 * Supplies a legacy client-builder entry point for the sign-in API that treats the options
 * argument as an OptionsHolder and reads SignInClientImpl's client flag while building.
 */
package signin.client;

import android.content.Context;
import android.os.Looper;

import app.api.Api;
import app.api.ApiClient;

import app.connection.ClientSettings;

import signin.internal.SignInClientImpl;

/**
 * Represents a factory for creating a client for signing in
 */
public final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClientLegacy(Context context, Looper looper, ClientSettings settings, Object options, ApiClient.OnConnectionFailedListener connectionFailedListener, ApiClient.ConnectionCallbacks connectionCallbacks) {
        // The cast requires options to be an OptionsHolder or null; any other type throws
        // ClassCastException.
        OptionsHolder holder = (OptionsHolder) options;
        int flag = SignInClientImpl.clientFlag;
        throw null;
    }
}
