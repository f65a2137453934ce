/*
 * Session provider built from a ReceiverConfig: the constructor derives the provider's category
 * key. findSession builds a new CastSession on every call, giving it the same config and callback
 * and a fresh MediaSessionController.
 */
package app.analytics;

import android.content.Context;

import androidx.annotation.Nullable;

import app.cast.BaseCastSession;
import app.cast.CastSession;
import app.cast.ReceiverConfig;
import app.cast.SessionProviderBase;
import app.cast.data.CastKeyFactory;
import app.cast.session.MediaSessionController;

public final class RouteControllerFactory extends SessionProviderBase
{
    public final ReceiverConfig request;
    public final SessionConfig callback;
    
    public RouteControllerFactory(final Context context, final ReceiverConfig request, final SessionConfig callback) {
        // With no supported namespaces, the key comes from the receiver app id alone. Otherwise it
        // is built from the app id together with the namespaces.
        super(context, request.getSupportedNamespaces().isEmpty() ? CastKeyFactory.forApplication(request.getReceiverAppId()) : CastKeyFactory.forApplicationAndNamespaces(request.getReceiverAppId(), request.getSupportedNamespaces()));
        this.request = request;
        this.callback = callback;
    }
    
    @Override
    public final BaseCastSession findSession(@Nullable final String s) {
        final Context appContext = this.getAppContext();
        final ReceiverConfig request = this.request;
        // The session id s may be null, and it is passed through unchanged.
        return new CastSession(appContext, this.getCategory(), s, request, this.callback, new MediaSessionController(this.getAppContext(), request, this.callback));
    }
    
    @Override
    public final boolean isConnected() {
        return this.request.getEnableAnalytics();
    }
}
