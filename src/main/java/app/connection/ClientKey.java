/*
 * Serves as a value key for shared service bindings. Equality and hash cover the action, package,
 * bind flags and lookup flag, so two requests for the same service with the same flags map to one
 * key. It also builds the intent that starts the service.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.Objects;

/** Identifies one service binding: the service action, its package and the bind flags. */
public final class ClientKey {

    @Nullable
    private final String action;
    @Nullable
    private final String packageName;
    private final int bindFlags;
    /**
     * Only equals and hashCode read this flag in this class.
     */
    private final boolean useDynamicLookup;

    public ClientKey(@Nullable String action, @Nullable String packageName, int bindFlags, boolean useDynamicLookup) {
        this.action = action;
        this.packageName = packageName;
        this.bindFlags = bindFlags;
        this.useDynamicLookup = useDynamicLookup;
    }

    public Intent getStartServiceIntent(Context context) {
        // Built from the action and package alone; either of them may be null.
        return new Intent(action).setPackage(packageName);
    }

    public int getBindFlags() {
        return bindFlags;
    }

    @Nullable
    public String getPackage() {
        return packageName;
    }

    /** Keys name a service by action and package, never by class. */
    @Nullable
    public ComponentName getComponentName() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClientKey)) {
            return false;
        }
        ClientKey key = (ClientKey) other;
        return Objects.equals(action, key.action) && Objects.equals(packageName, key.packageName)
                && bindFlags == key.bindFlags && useDynamicLookup == key.useDynamicLookup;
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName, bindFlags, useDynamicLookup);
    }

    @Override
    public String toString() {
        // Shows the action in logs, falls back to the package, and prints "null" when both are
        // missing.
        return action != null ? action : String.valueOf(packageName);
    }
}
