/*
 * Builds the cast client. The options object is cast to Cast.CastOptions and required to be
 * non-null. Its device, flags, listener and extras are then handed to CastClientImpl together with
 * the context, looper, settings and both callback arguments.
 */
package app.cast.data;

import android.content.Context;
import android.os.Looper;

import cast.media.CastClientImpl;

import app.api.Api;
import app.api.ApiClient;

import app.connection.ClientSettings;
import app.connection.Preconditions;

public final class ClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClientLegacy(Context context, Looper looper, ClientSettings apiSettings, Object options, ApiClient.OnConnectionFailedListener callbacks, ApiClient.ConnectionCallbacks onConnectionFailedListener) {
        // Casting null succeeds, so the check below is what rejects missing options. An object of
        // another type throws ClassCastException here.
        Cast.CastOptions castOptions = (Cast.CastOptions)options;

        Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
        return new CastClientImpl(context,
                looper,
                apiSettings,
                castOptions.castDevice,
                castOptions.flags,
                castOptions.castListener,
                castOptions.extras,
                callbacks,
                onConnectionFailedListener);
    }

}
