/*
 * Binds to the remote Cast service interface, as opposed to the per-device controller, and hands
 * the binder out as a CastServiceProxy. The superclass controls the connection and calls these
 * overrides for the bind action, the interface name, the minimum version and the feature list.
 * MessageAcceptor and NamespaceAcceptor later take the service from a connected instance to
 * register or stop listeners.
 */
package cast.media;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.api.ApiClient;
import app.cast.data.CastFeatureFlags;
import app.certificate.Feature;
import app.connection.AbstractServiceClient;
import app.connection.ClientSettings;

public final class CastServiceClient extends AbstractServiceClient
{
    public CastServiceClient(final Context context, final Looper looper, final ClientSettings clientSettings, final ApiClient.OnConnectionFailedListener onConnectionFailedListener, final ApiClient.ConnectionCallbacks connectionCallbacks) {
        // Unlike the connectionless client, nothing is stored here; the fixed value 161 and the
        // callbacks go straight to the superclass.
        super(context, looper, 161, clientSettings, onConnectionFailedListener, connectionCallbacks);
    }
    
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }
    
    @Override
    public final IInterface createServiceInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder from this process already implementing the proxy type is returned as is; any
        // other binder is wrapped.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        if (queryLocalInterface instanceof CastServiceProxy) {
            return (CastServiceProxy)queryLocalInterface;
        }
        return new CastServiceProxy(binder);
    }
    
    @Override
    public final Feature[] getApiFeatures() {
        return CastFeatureFlags.ALL_FEATURES;
    }
    
    @Override
    public final String getServiceClassName() {
        return "com.google.android.gms.cast.internal.ICastService";
    }
    
    @Override
    public final String getServiceAction() {
        // Uses the same bind action as the connectionless client but asks for a different
        // interface name.
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }
    
    @Override
    public final boolean requiresHandshake() {
        return true;
    }
}
