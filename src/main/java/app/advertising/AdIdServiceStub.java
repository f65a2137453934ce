package app.advertising;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub implementation of android ad identifier service.
 */
public abstract class AdIdServiceStub extends AdIdBinder implements AdIdService {

    /**
     * Create from existing binder.
     *
     * @param impl An unknown binder.
     * @return The binder as stub, or a proxy implementation.
     */
    public static AdIdService asInterface(IBinder impl) {
        // A null binder gives null rather than a proxy.
        if (impl == null) {
            return null;
        }
        // A local implementation registered under this descriptor is returned directly; any other
        // binder is wrapped in a proxy.
        IInterface obj = impl.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (obj instanceof AdIdService) {
            return (AdIdService)obj;
        }
        return new AdIdServiceProxy(impl);
    }
}
