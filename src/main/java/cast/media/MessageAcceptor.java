/*
 * Registers a listener for a set of namespaces on the Cast service. accept gets the connected
 * CastServiceClient and the task source, and the task is completed by the BundleCallbackA built
 * around them.
 */
package cast.media;

import api.connection.ValueAcceptor;

import app.tasks.TaskCompletionSource;

public final class MessageAcceptor implements ValueAcceptor
{
    public final CastApi callback;
    public final String[] namespaces;
    
    public MessageAcceptor(final CastApi callback, final String[] namespaces) {
        this.callback = callback;
        this.namespaces = namespaces;
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        final CastApi callback = this.callback;
        final String[] namespaces = this.namespaces;
        ((CastServiceProxy)((CastServiceClient)o).getService()).registerListener(new BundleCallbackA(callback, (TaskCompletionSource)o2), namespaces);
    }
}
