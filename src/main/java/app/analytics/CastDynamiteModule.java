/*
 * Declares the binder interface of a remote module that creates cast objects: each method sends
 * its arguments across and returns an interface that wraps a binder handed back by the remote
 * side. CastDynamiteModuleProxy implements it by writing the arguments into a Parcel in
 * declaration order, so the remote side must read them in that same order.
 */
package app.analytics;

import android.os.IInterface;

import androidx.annotation.Nullable;

import java.util.Map;

import app.cast.CastContext2;
import app.cast.CastSessionInterface;
import app.cast.ConnectionController;
import app.cast.ReceiverConfig;
import app.cast.ReconnectionService;
import app.cast.SessionInterface;
import app.cast.SessionProxy;
import app.cast.session.BitmapFetcher;
import app.cast.session.ProgressPublisher;
import app.dynamic.IObjectWrapper;

public interface CastDynamiteModule extends IInterface
{
    SessionInterface createCastSession(final String p0, @Nullable final String p1, final SessionProxy p2);
    
    BitmapFetcher createRouteController(final IObjectWrapper p0, final ProgressPublisher p1, final int p2, final int p3, final boolean p4, final long p5, final int p6, final int p7, final int p8);
    
    CastContext2 createMediaRouter(final IObjectWrapper p0, final ReceiverConfig p1, final MediaRouterInterface p2, final Map p3);
    
    ReconnectionService createDiscoveryManager(final IObjectWrapper p0, final IObjectWrapper p1, final IObjectWrapper p2);
    
    CastSessionInterface createStatusReceiver(final ReceiverConfig p0, final IObjectWrapper p1, final ConnectionController p2);
}
