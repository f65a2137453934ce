/*
 * Stops listening on a set of namespaces on the Cast service. It is the counterpart of
 * MessageAcceptor, with BundleCallbackC completing the task.
 */
package cast.media;

import api.connection.ValueAcceptor;

import app.tasks.TaskCompletionSource;

public final class NamespaceAcceptor implements ValueAcceptor
{
    public final CastApi callback;
    public final String[] namespaces;
    
    public NamespaceAcceptor(final CastApi callback, final String[] namespaces) {
        this.callback = callback;
        this.namespaces = namespaces;
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        final CastApi callback = this.callback;
        final String[] namespaces = this.namespaces;
        ((CastServiceProxy)((CastServiceClient)o).getService()).stopListening(new BundleCallbackC(callback, (TaskCompletionSource)o2), namespaces);
    }
}
