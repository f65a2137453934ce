/*
 * Deferred factory that, when called, builds an extension function named "internal.remoteConfig"
 * around a RemoteConfigFunction bound to the stored options and id.
 */
package app.measurement;

import java.util.concurrent.Callable;

import app.analytics.frontend.ExtensionFunction;

public final class RemoteConfigCallable implements Callable {
    public final ComponentFactory options;
    public final String key;

    public RemoteConfigCallable(ComponentFactory options, String callbackId) {
        this.options = options;
        this.key = callbackId;
    }

    @Override
    public final Object call() {
        ComponentFactory options = this.options;
        String callbackId = this.key;
        // Each call creates new instances instead of caching one.
        return new ExtensionFunction("internal.remoteConfig", new RemoteConfigFunction(options, callbackId));
    }
}
