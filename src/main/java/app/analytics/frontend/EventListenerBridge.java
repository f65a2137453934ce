/*
 * Adapts an EventListener2 to the EventHandlerStub type and forwards each event to it unchanged.
 */
package app.analytics.frontend;

import android.os.Bundle;
import app.measurement.EventListener2;

public final class EventListenerBridge extends EventHandlerStub
{

    public final int identityHash()
    {
        // Uses the wrapped listener's identity, so two bridges over one listener give the same
        // value.
        return System.identityHashCode(listener);
    }

    public final void onEvent(String s, String s1, Bundle bundle, long l)
    {
        listener.onEvent(s, s1, bundle, l);
    }

    public final EventListener2 listener;

    public EventListenerBridge(EventListener2 eventListener)
    {
        listener = eventListener;
    }
}
