/*
 * Client-side proxy for the discovery manager. Its only call sends transaction 5 and waits for the
 * reply.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;

import app.binder.BinderProxy;
import app.dynamic.IObjectWrapper;

public final class DiscoveryManagerProxy extends BinderProxy implements DiscoveryManager {
    public DiscoveryManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }

    @Override // app.cast.DiscoveryManager
    public final IObjectWrapper getDeviceListWrapper() {
        final Parcel reply = transactAndRead(5, createRequestParcel());
        // asInterface converts the returned binder into an object wrapper before the reply is
        // recycled.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
