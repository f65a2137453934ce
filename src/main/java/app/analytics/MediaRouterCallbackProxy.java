/*
 * Client-side proxy for the router callback interface. Each event method writes one or two
 * strings, a Bundle and sometimes an int, then sends them with transactOneway. That call waits for
 * the reply, rethrows any exception the reply reports and recycles both parcels. getVersion uses
 * transactAndRead instead and recycles the reply itself. The transaction codes are 1 complete, 2
 * error, 3 status, 4 cancel, 6 data event, 7 version and 8 pair, and the receiving side must use
 * the same numbers.
 */
package app.analytics;

import app.binder.ParcelCodec;
import app.binder.BinderProxy;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaRouterCallbackProxy extends BinderProxy implements RemoteEventListener
{
    public MediaRouterCallbackProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }
    
    @Override
    public final int getVersion() {
        // The request carries only the interface token. The version int is read before the reply
        // is recycled.
        final Parcel reply = this.transactAndRead(7, this.createRequestParcel());
        final int version = reply.readInt();
        reply.recycle();
        return version;
    }
    
    /**
     * The int is written after the Bundle, so the receiver must read the string, the Bundle and
     * the int in that order.
     */
    @Override
    public final void onDataEvent(final String s, final Bundle bundle, final int n) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        requestParcel.writeString(s);
        ParcelCodec.writeParcelable(requestParcel, bundle);
        requestParcel.writeInt(n);
        this.transactOneway(6, requestParcel);
    }
    
    @Override
    public final void onStatus(final String s, final Bundle bundle) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        requestParcel.writeString(s);
        ParcelCodec.writeParcelable(requestParcel, bundle);
        this.transactOneway(3, requestParcel);
    }
    
    @Override
    public final void onError(final String s, final Bundle bundle) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        requestParcel.writeString(s);
        ParcelCodec.writeParcelable(requestParcel, bundle);
        this.transactOneway(2, requestParcel);
    }
    
    /**
     * Both strings go ahead of the Bundle.
     */
    @Override
    public final void onPair(final String s, final String s2, final Bundle bundle) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        requestParcel.writeString(s);
        requestParcel.writeString(s2);
        ParcelCodec.writeParcelable(requestParcel, bundle);
        this.transactOneway(8, requestParcel);
    }
    
    @Override
    public final void onComplete(final String s, final Bundle bundle) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        requestParcel.writeString(s);
        ParcelCodec.writeParcelable(requestParcel, bundle);
        this.transactOneway(1, requestParcel);
    }
    
    @Override
    public final void onCancel(final String s, final Bundle bundle) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        requestParcel.writeString(s);
        ParcelCodec.writeParcelable(requestParcel, bundle);
        this.transactOneway(4, requestParcel);
    }
}
