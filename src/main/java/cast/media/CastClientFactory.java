/*
 * Builder registered as CastApi.CLIENT_BUILDER. buildClientLegacy casts the options to NoOptions,
 * so any other options object throws ClassCastException. It then returns a new CastServiceClient
 * wired to the given looper, settings and connection listeners.
 */
package cast.media;

import android.content.Context;
import android.os.Looper;

import app.api.Api;
import app.api.ApiClient;

import app.connection.ClientSettings;

public final class CastClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClientLegacy(Context context, Looper looper, ClientSettings settings, Object options, ApiClient.OnConnectionFailedListener failedListener, ApiClient.ConnectionCallbacks connectionCallbacks) {
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        return new CastServiceClient(context, looper, settings, failedListener, connectionCallbacks);
    }
}
