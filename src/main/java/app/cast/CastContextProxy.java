/*
 * Client-side binder proxy for the cast context. Each method packs a request parcel, sends it
 * under a fixed transaction code and unpacks the reply. The two getters turn the returned binder
 * into a typed interface: they use the in-process object directly when queryLocalInterface finds
 * one, and otherwise wrap the binder in a proxy.
 */
package app.cast;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;

public final class CastContextProxy extends BinderProxy implements CastContext2 {
    public CastContextProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ICastContext");
    }

    @Override // app.cast.CastContext2
    public final SessionManagerInterface getSessionManager() {
        // Transaction 5 waits for a reply. A null binder in that reply yields null rather than a
        // proxy.
        final Parcel reply = transactAndRead(5, createRequestParcel());
        IBinder strongBinder = reply.readStrongBinder();
        SessionManagerInterface sessionManager = null;
        if (strongBinder == null) {
            sessionManager = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.cast.framework.ISessionManager");
            if (localInterface instanceof SessionManagerInterface) {
                sessionManager = (SessionManagerInterface) localInterface;
            } else {
                sessionManager = new SessionManagerProxy(strongBinder);
            }
        }
        // The reply parcel is recycled only after the binder has been read from it.
        reply.recycle();
        return sessionManager;
    }

    @Override // app.cast.CastContext2
    public final DiscoveryManager getDiscoveryManager() {
        // Follows the same pattern as getSessionManager, but under transaction 6 and the discovery
        // manager descriptor.
        final Parcel reply = transactAndRead(6, createRequestParcel());
        IBinder strongBinder = reply.readStrongBinder();
        DiscoveryManager discoveryManager = null;
        if (strongBinder == null) {
            discoveryManager = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.cast.framework.IDiscoveryManager");
            if (localInterface instanceof DiscoveryManager) {
                discoveryManager = (DiscoveryManager) localInterface;
            } else {
                discoveryManager = new DiscoveryManagerProxy(strongBinder);
            }
        }
        reply.recycle();
        return discoveryManager;
    }

    @Override // app.cast.CastContext2
    public final void setVisibilityListener(AppVisibilityListener appVisibilityListener) throws RemoteException {
        final Parcel parcel = createRequestParcel();
        ParcelCodec.writeStrongInterface(parcel, appVisibilityListener);
        // Sent one-way under code 3, so the call returns without waiting for the other side to
        // register the listener.
        transactOneway(3, parcel);
    }
}
