/*
 * Relays app visibility callbacks to every registered StateListener: onForegrounded calls
 * onStarted on each listener and onBackgrounded calls onStopped.
 */
package app.analytics;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.cast.AppVisibilityListenerStub;
import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrappers;

public final class ListenerRegistry extends AppVisibilityListenerStub
{
    /**
     * A synchronized HashSet, so a listener is held once however often it is added, and the order
     * of notification is unspecified. Each element is cast to StateListener when it is notified.
     */
    public final Set listeners;
    
    public ListenerRegistry() {
        this.listeners = Collections.synchronizedSet(new HashSet());
    }
    
    @Override
    public final void onBackgrounded() {
        final Iterator<StateListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStopped();
        }
    }
    
    /**
     * Wraps the registry object itself.
     */
    @Override
    public final IObjectWrapper getWrappedActivity() {
        return ObjectWrappers.wrap(this);
    }
    
    public final void addListener(final StateListener stateListener) {
        this.listeners.add(stateListener);
    }
    
    @Override
    public final void onForegrounded() {
        final Iterator<StateListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStarted();
        }
    }
}
