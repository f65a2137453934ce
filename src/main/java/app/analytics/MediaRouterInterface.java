/*
 * Operations a media router offers over binder. MediaRouterStub decodes incoming transactions into
 * calls on these methods and writes their results back.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;

import androidx.annotation.Nullable;

public interface MediaRouterInterface extends IInterface
{
    void registerCallback(final Bundle p0, final RemoteEventListener p1);
    
    void notifyRouteUpdate(final Bundle p0, final int p1);
    
    void onRouteEvent(final Bundle p0);
    
    boolean shouldSelectRoute(final Bundle p0, final int p1);
    
    void setSessionId(final String p0);
    
    String getSessionId();
    
    boolean isDiscovering();
    
    /**
     * May return null. The stub writes whatever comes back into the reply through
     * ParcelCodec.writeParcelable.
     */
    @Nullable
    Bundle getRouteExtras(final String p0);
    
    boolean isConnected();
    
    void disconnect();
    
    void setDiscoveryMode(final int p0);
    
    void resetState();
}
