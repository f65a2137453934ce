/*
 * Creates SignInClientImpl instances for the sign-in API through one shared instance exposed as
 * CLIENT_BUILDER. buildClientLegacy passes the caller's context, looper, settings and listeners
 * straight through to the client, along with options derived from the settings.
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
public final class SignInClientFactory extends Api.AbstractClientBuilder {
    public static final SignInClientFactory CLIENT_BUILDER = new SignInClientFactory();

    @Override
    public final Api.Client buildClientLegacy(Context context, Looper callbackLooper, ClientSettings settings, Object options, ApiClient.OnConnectionFailedListener connectionFailedListener, ApiClient.ConnectionCallbacks connectionCallbacks) {
        // The cast throws ClassCastException for any options object that is not a SignInOptions;
        // null passes.
        SignInOptions signInOptions = (SignInOptions) options;
        return new SignInClientImpl(context, callbackLooper, true, settings, SignInClientImpl.optionsFromSettings(settings), connectionFailedListener, connectionCallbacks);
    }
}
