/*
 * Deferred factory that, when called, builds an extension function named "internal.appMetadata"
 * around an AppMetadataFunction bound to the stored owner and package name.
 */
package app.measurement;

import java.util.concurrent.Callable;

import app.analytics.frontend.ExtensionFunction;

public final class AppMetadataCallable implements Callable {
    public final ComponentFactory owner;
    public final String key;

    public AppMetadataCallable(ComponentFactory owner, String packageName) {
        this.owner = owner;
        this.key = packageName;
    }

    @Override
    public final Object call() {
        ComponentFactory owner = this.owner;
        String key = this.key;
        // Each call creates new ExtensionFunction and AppMetadataFunction instances, so nothing is
        // shared between calls.
        return new ExtensionFunction("internal.appMetadata", new AppMetadataFunction(owner, key));
    }
}
