/*
 * Client-side proxy that turns each factory call into one binder transaction. Every method starts
 * a request with createRequestParcel and writes its arguments in a fixed order. It then calls
 * transactAndRead with its own transaction code, wraps the single binder in the reply through the
 * matching stub's asInterface, and recycles the reply. The request parcel is recycled inside
 * transactAndRead, so the methods here release only the reply.
 */
package app.analytics;

import app.binder.ParcelCodec;
import app.binder.BinderProxy;
import android.os.IBinder;
import android.os.Parcel;

import java.util.Map;

import app.cast.CastContext2;
import app.cast.CastContextStub;
import app.cast.CastSessionInterface;
import app.cast.CastSessionStub;
import app.cast.ConnectionController;
import app.cast.ReceiverConfig;
import app.cast.ReconnectionService;
import app.cast.ReconnectionServiceStub;
import app.cast.SessionInterface;
import app.cast.SessionProxy;
import app.cast.SessionStub;
import app.cast.session.BitmapFetchStub;
import app.cast.session.BitmapFetcher;
import app.cast.session.ProgressPublisher;
import app.dynamic.IObjectWrapper;

public final class CastDynamiteModuleProxy extends BinderProxy implements CastDynamiteModule
{
    public CastDynamiteModuleProxy(final IBinder binder) {
        // The descriptor is written as the interface token at the head of every request, so the
        // remote side can match the request to this interface.
        super(binder, "com.google.android.gms.cast.framework.internal.ICastDynamiteModule");
    }
    
    @Override
    public final SessionInterface createCastSession(final String s, final String s2, final SessionProxy sessionProxy) {
        final Parcel requestParcel = this.createRequestParcel();
        requestParcel.writeString(s);
        requestParcel.writeString(s2);
        ParcelCodec.writeStrongInterface(requestParcel, sessionProxy);
        // Transaction code 2. The reply's binder is read before the reply is recycled, because a
        // recycled parcel's contents can no longer be read.
        final Parcel reply = this.transactAndRead(2, requestParcel);
        final SessionInterface result = SessionStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
    
    /**
     * Sent with transaction code 6. The result is a BitmapFetcher built from the binder in the
     * reply.
     */
    @Override
    public final BitmapFetcher createRouteController(final IObjectWrapper o, final ProgressPublisher progressPublisher, final int i, final int j, final boolean b, final long l, final int k, final int n, final int m) {
        final Parcel requestParcel = this.createRequestParcel();
        ParcelCodec.writeStrongInterface(requestParcel, o);
        ParcelCodec.writeStrongInterface(requestParcel, progressPublisher);
        requestParcel.writeInt(i);
        requestParcel.writeInt(j);
        // Fixed values are sent in place of the remaining arguments.
        ParcelCodec.writeBoolean(requestParcel, false);
        requestParcel.writeLong(2097152L);
        requestParcel.writeInt(5);
        requestParcel.writeInt(333);
        requestParcel.writeInt(10000);
        final Parcel reply = this.transactAndRead(6, requestParcel);
        final BitmapFetcher result = BitmapFetchStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
    
    /**
     * Writes the wrapper, the config as a Parcelable, the router callback and then the map, under
     * transaction code 1. writeMap encodes each key and value with Parcel's generic value writer,
     * so an entry of a type Parcel cannot write raises a RuntimeException before anything is sent.
     */
    @Override
    public final CastContext2 createMediaRouter(final IObjectWrapper o, final ReceiverConfig receiverConfig, final MediaRouterInterface mediaRouterInterface, final Map map) {
        final Parcel requestParcel = this.createRequestParcel();
        ParcelCodec.writeStrongInterface(requestParcel, o);
        ParcelCodec.writeParcelable(requestParcel, receiverConfig);
        ParcelCodec.writeStrongInterface(requestParcel, mediaRouterInterface);
        requestParcel.writeMap(map);
        final Parcel reply = this.transactAndRead(1, requestParcel);
        final CastContext2 result = CastContextStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
    
    /**
     * The three wrappers go in argument order under transaction code 5. Swapping them would hand
     * the remote side the wrong objects.
     */
    @Override
    public final ReconnectionService createDiscoveryManager(final IObjectWrapper o, final IObjectWrapper o2, final IObjectWrapper o3) {
        final Parcel requestParcel = this.createRequestParcel();
        ParcelCodec.writeStrongInterface(requestParcel, o);
        ParcelCodec.writeStrongInterface(requestParcel, o2);
        ParcelCodec.writeStrongInterface(requestParcel, o3);
        final Parcel reply = this.transactAndRead(5, requestParcel);
        final ReconnectionService result = ReconnectionServiceStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
    
    /**
     * Unlike createMediaRouter, this method writes the config first, ahead of the wrapper and the
     * controller, under transaction code 3.
     */
    @Override
    public final CastSessionInterface createStatusReceiver(final ReceiverConfig receiverConfig, final IObjectWrapper o, final ConnectionController connectionController) {
        final Parcel requestParcel = this.createRequestParcel();
        ParcelCodec.writeParcelable(requestParcel, receiverConfig);
        ParcelCodec.writeStrongInterface(requestParcel, o);
        ParcelCodec.writeStrongInterface(requestParcel, connectionController);
        final Parcel reply = this.transactAndRead(3, requestParcel);
        final CastSessionInterface result = CastSessionStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
