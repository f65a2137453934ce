/*
 * Launcher that starts a stored Intent for a result through an ActivityLifecycleHost, using the
 * stored request code.
 */
package app.connection;

import android.content.Intent;

import api.connection.ActivityLifecycleHost;

public final class ActivityLauncher extends ActivityLauncher2 {
    public final Intent intent;
    public final ActivityLifecycleHost host;
    private final int requestCode;

    public ActivityLauncher(Intent intent, ActivityLifecycleHost host, int requestCode) {
        this.host = host;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public final void launch() {
        // A null intent makes launch do nothing.
        if (intent != null) {
            host.startActivityForResult(intent, requestCode);
        }
    }

}
