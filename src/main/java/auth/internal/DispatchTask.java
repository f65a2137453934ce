/*
 * Runs a provider callback against the first pending provider of the handler's operation;
 * ResponseHandler.dispatchCallback queues it on the operation's executor.
 */
package auth.internal;

import app.auth.credential.PhoneAuthProviderBase;

/**
 * A runnable that dispatches a provider callback.
 */
public final class DispatchTask implements Runnable {
    public final ResponseHandler owner;
    public final ProviderCallback callback;

    public DispatchTask(ResponseHandler owner, ProviderCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Holds the list's monitor across both the empty check and the read of element 0; with an
        // empty list the callback is not run.
        synchronized (this.owner.call.pendingProviders) {
            if (!owner.call.pendingProviders.isEmpty()) {
                callback.onProvider((PhoneAuthProviderBase) owner.call.pendingProviders.get(0));
            }
        }
    }
}
