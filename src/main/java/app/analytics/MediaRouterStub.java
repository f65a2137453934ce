/*
 * Receiving side of the media router interface: dispatchTransaction maps each transaction code to
 * one MediaRouterInterface method, which a subclass supplies. Arguments are read in the order the
 * caller wrote them, and enforceNoDataAvail runs after the last read, before the method is called.
 * Methods that return a value write the no-exception header and the result, then return true at
 * once. Void methods break out of the switch and share the header written at the end.
 */
package app.analytics;

import app.binder.BinderStub;
import app.binder.ParcelCodec;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class MediaRouterStub extends BinderStub implements MediaRouterInterface
{
    public MediaRouterStub() {
        super("com.google.android.gms.cast.framework.internal.IMediaRouter");
    }
    
    @Override
    public final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel reply, final int n2) {
        switch (n) {
            // An unknown code returns false with nothing written, so the transaction is left
            // unhandled.
            default: {
                return false;
            }
            // Reads the mode int before calling setDiscoveryMode. The reply holds only the header.
            case 13: {
                final int mode = parcel.readInt();
                ParcelCodec.enforceNoDataAvail(parcel);
                this.setDiscoveryMode(mode);
                break;
            }
            case 12: {
                final boolean connected = this.isConnected();
                reply.writeNoException();
                ParcelCodec.writeBoolean(reply, connected);
                return true;
            }
            case 11: {
                this.resetState();
                break;
            }
            // Answers with a constant int without calling any subclass method.
            case 10: {
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;
            }
            case 9: {
                final String sessionId = this.getSessionId();
                reply.writeNoException();
                reply.writeString(sessionId);
                return true;
            }
            // Reads a route id and replies with that route's extras Bundle, which may be null.
            case 8: {
                final String routeId = parcel.readString();
                ParcelCodec.enforceNoDataAvail(parcel);
                final Bundle routeExtras = this.getRouteExtras(routeId);
                reply.writeNoException();
                ParcelCodec.writeParcelable(reply, routeExtras);
                return true;
            }
            case 7: {
                final boolean discovering = this.isDiscovering();
                reply.writeNoException();
                ParcelCodec.writeBoolean(reply, discovering);
                return true;
            }
            case 6: {
                this.disconnect();
                break;
            }
            case 5: {
                final String sessionId = parcel.readString();
                ParcelCodec.enforceNoDataAvail(parcel);
                this.setSessionId(sessionId);
                break;
            }
            // Reads a Bundle and then an int, and replies with the boolean from shouldSelectRoute.
            // Reading them in the other order would misparse the request.
            case 4: {
                final Bundle bundle = (Bundle)ParcelCodec.createParcelable(parcel, Bundle.CREATOR);
                final int value = parcel.readInt();
                ParcelCodec.enforceNoDataAvail(parcel);
                final boolean shouldSelectRoute = this.shouldSelectRoute(bundle, value);
                reply.writeNoException();
                ParcelCodec.writeBoolean(reply, shouldSelectRoute);
                return true;
            }
            case 3: {
                final Bundle bundle = (Bundle)ParcelCodec.createParcelable(parcel, Bundle.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                this.onRouteEvent(bundle);
                break;
            }
            case 2: {
                final Bundle bundle = (Bundle)ParcelCodec.createParcelable(parcel, Bundle.CREATOR);
                final int value = parcel.readInt();
                ParcelCodec.enforceNoDataAvail(parcel);
                this.notifyRouteUpdate(bundle, value);
                break;
            }
            // The callback arrives as a binder after the Bundle.
            case 1: {
                final Bundle bundle = (Bundle)ParcelCodec.createParcelable(parcel, Bundle.CREATOR);
                final IBinder strongBinder = parcel.readStrongBinder();
                Object callback;
                // A null binder is passed on as a null callback instead of being wrapped.
                if (strongBinder == null) {
                    callback = null;
                }
                else {
                    // When the callback lives in this process, the local object is used directly.
                    // Otherwise a MediaRouterCallbackProxy forwards calls back over binder.
                    final IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
                    if (localInterface instanceof RemoteEventListener) {
                        callback = localInterface;
                    }
                    else {
                        callback = new MediaRouterCallbackProxy(strongBinder);
                    }
                }
                ParcelCodec.enforceNoDataAvail(parcel);
                this.registerCallback(bundle, (RemoteEventListener)callback);
                break;
            }
        }
        // Shared by every void case, so the caller's readException finds a header in the reply.
        reply.writeNoException();
        return true;
    }
}
