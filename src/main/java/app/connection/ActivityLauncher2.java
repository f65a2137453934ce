/*
 * Turns a dialog button press into launching a resolution intent through a subclass's launch. The
 * factory methods pick the subclass by whether the caller supplies an activity or a lifecycle
 * host.
 */
package app.connection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import api.connection.ActivityLifecycleHost;

/** A dialog button that starts a resolution intent for a result, then closes the dialog. */
public abstract class ActivityLauncher2 implements DialogInterface.OnClickListener {

    public static ActivityLauncher2 forActivity(Activity activity, Intent intent, int requestCode) {
        return new StartActivityCallback(intent, activity, requestCode);
    }

    public static ActivityLauncher2 forHost(ActivityLifecycleHost host, Intent intent, int requestCode) {
        return new ActivityLauncher(intent, host, requestCode);
    }

    public abstract void launch();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing target activity is logged rather than thrown, and the finally block closes the
        // dialog whether the launch worked or not.
        try {
            launch();
        } catch (ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Failed to start resolution intent.", e);
        } finally {
            dialog.dismiss();
        }
    }
}
