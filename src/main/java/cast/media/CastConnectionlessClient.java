/*
 * Binds to the remote Cast device controller service for a single device without a persistent
 * session, and wraps the returned binder in a CastDeviceControllerProxy. The superclass drives the
 * connection, calling getServiceAction and getServiceClassName to bind, getConnectBundle for the
 * connect arguments and createServiceInterface once the binder arrives. The device, flags, extras
 * and record id given to the constructor are kept only so that getConnectBundle can send them with
 * each connect. On disconnect the remote controller is told first, then the base teardown runs.
 */
package cast.media;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.cast.CastDevice;

import app.api.ApiClient;
import app.cast.data.CastFeatureFlags;
import app.certificate.Feature;
import app.connection.AbstractServiceClient;
import app.connection.ClientSettings;

public final class CastConnectionlessClient extends AbstractServiceClient
{
    /**
     * One static logger shared by every instance of this client.
     */
    public static final CastLogger logger;
    public final CastDevice castDevice;
    public final long castFlags;
    /**
     * Optional extra connect arguments, merged last into the connect bundle; may be null.
     */
    public final Bundle extras;
    public final String recordId;
    
    static {
        logger = new CastLogger("CastClientImplCxless");
    }
    
    public CastConnectionlessClient(final Context context, final Looper looper, final ClientSettings clientSettings, final CastDevice castDevice, final long castFlags, final Bundle extras, final String recordId, final ApiClient.OnConnectionFailedListener onConnectionFailedListener, final ApiClient.ConnectionCallbacks connectionCallbacks) {
        // The fixed value 10 and the callbacks go unchanged to the superclass, which owns the
        // connection lifecycle.
        super(context, looper, 10, clientSettings, onConnectionFailedListener, connectionCallbacks);
        this.castDevice = castDevice;
        this.castFlags = castFlags;
        this.extras = extras;
        this.recordId = recordId;
    }
    
    @Override
    public final int getMinApkVersion() {
        return 19390000;
    }
    
    @Override
    public final void disconnect2() {
        // The remote disconnect is tried first; any failure, including a cast error from
        // getService, is only logged, so the finally block always runs the superclass teardown.
        try {
            ((CastDeviceControllerProxy)this.getService()).disconnect();
        }
        catch (Exception ex) {
            logger.debugThrowable(ex, "Error while disconnecting the controller interface");
        }
        finally {
            super.disconnect2();
        }
    }
    
    @Override
    public final IInterface createServiceInterface(final IBinder binder) {
        // A null binder yields a null interface rather than an empty proxy.
        if (binder == null) {
            return null;
        }
        // When the binder lives in this process, the local object is reused directly instead of
        // being wrapped a second time.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.cast.internal.ICastDeviceController");
        if (queryLocalInterface instanceof CastDeviceControllerProxy) {
            return (CastDeviceControllerProxy)queryLocalInterface;
        }
        return new CastDeviceControllerProxy(binder);
    }
    
    @Override
    public final Feature[] getApiFeatures() {
        return CastFeatureFlags.ALL_FEATURES;
    }
    
    @Override
    public final Bundle getConnectBundle() {
        final Bundle bundle = new Bundle();
        CastConnectionlessClient.logger.debug("getRemoteService()");
        // The device writes its own fields into the bundle before the flags and record id are
        // added under their fixed keys.
        this.castDevice.putInBundle(bundle);
        bundle.putLong("com.google.android.gms.cast.EXTRA_CAST_FLAGS", this.castFlags);
        bundle.putString("connectionless_client_record_id", this.recordId);
        final Bundle extras = this.extras;
        // Extras go in last with putAll, so an extra that uses one of the keys above replaces the
        // value written there.
        if (extras != null) {
            bundle.putAll(extras);
        }
        return bundle;
    }
    
    @Override
    public final String getServiceClassName() {
        return "com.google.android.gms.cast.internal.ICastDeviceController";
    }
    
    @Override
    public final String getServiceAction() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }
    
    @Override
    public final boolean requiresHandshake() {
        return true;
    }
}
