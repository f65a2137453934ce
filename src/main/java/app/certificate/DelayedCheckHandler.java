/*
 * Rechecks availability from a looper: a message with what 1 asks the availability object for the
 * current status and, only when that status is user-resolvable, shows an error notification for it
 * through showErrorNotification2. Messages with any other code are ignored.
 */
package app.certificate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Checks availability again after a delay and notifies the user of an error they can fix. */
public final class DelayedCheckHandler extends Handler {

    private final GoogleApiAvailability availability;
    private final Context context;

    public DelayedCheckHandler(GoogleApiAvailability availability, Context context) {
        // Uses the calling thread's looper when it has one and the main looper otherwise, so the
        // handler always gets a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Keeps the application context, so a queued message does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            int status = availability.isGooglePlayServicesAvailable(context);
            if (availability.isUserResolvable(status)) {
                availability.showErrorNotification2(context, status);
            }
        }
    }
}
