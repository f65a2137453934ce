/*
 * Waits for a package broadcast that names Google Play services, runs its Operation once, then
 * unregisters itself. attach records the context the receiver was registered with, and unregister
 * uses and clears it, so a second unregister does nothing.
 */
package api.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/** Runs its operation once the Play services package is added, then unregisters itself. */
public final class PackageReceiver extends BroadcastReceiver {

    private final Operation operation;
    @Nullable
    private Context context;

    public PackageReceiver(Operation operation) {
        this.operation = operation;
    }

    public void attach(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two callers cannot both see a non-null context and unregister the
     * receiver twice.
     */
    public synchronized void unregister() {
        if (context != null) {
            context.unregisterReceiver(this);
        }
        context = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // The package name is the scheme-specific part of the intent's data URI. An intent without
        // data, or naming another package, is ignored and the receiver stays registered.
        if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
            operation.execute();
            unregister();
        }
    }
}
