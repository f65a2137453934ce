/*
 * Builds the API's connection client from cast options. It passes the device, flags, extras,
 * session id and both connection listeners through to a new CastConnectionlessClient bound to the
 * given looper.
 */
package app.cast.data;

import android.content.Context;
import android.os.Looper;

import cast.media.CastConnectionlessClient;

import app.api.ApiClient;
import app.api.Api;

import app.connection.ClientSettings;
import app.connection.Preconditions;

public final class ClientFactory2 extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClientLegacy(Context context, Looper looper, ClientSettings settings, Object options, ApiClient.OnConnectionFailedListener failedListener, ApiClient.ConnectionCallbacks callbacks) {
        Cast.CastOptions castOptions = (Cast.CastOptions) options;
        // The options object is required, because every client argument below except the context,
        // looper, settings and the two listeners is read from its fields.
        Preconditions.checkNotNull(castOptions, "Setting the API options is required.");

        return new CastConnectionlessClient(context, looper, settings, castOptions.castDevice, castOptions.flags, castOptions.extras, castOptions.sessionId, failedListener, callbacks);
    }
}
