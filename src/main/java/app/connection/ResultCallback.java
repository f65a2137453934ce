/*
 * Base for callbacks that turn a status code and extras, captured on a binder thread, into a
 * ConnectionResult. Subclasses decide what success means and receive the result through
 * deliverResult.
 */
package app.connection;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

import app.certificate.ConnectionResult;

public abstract class ResultCallback extends CallbackBase {
    public final int statusCode;
    @Nullable
    public final Bundle extras;
    public final ConnectionHelper callback;

    @BinderThread
    public ResultCallback(ConnectionHelper callback, int statusCode, Bundle extras) {
        super(callback, true);
        this.callback = callback;
        this.statusCode = statusCode;
        this.extras = extras;
    }

    public abstract void deliverResult(ConnectionResult result);

    public abstract boolean isSuccessful();

    @Override
    public final void onDeliverFailed() {
    }

    @Override
    public final void deliverCallback(Object o) {
        PendingIntent pendingIntent = null;
        // With status 0, a successful check returns and delivers nothing. A failed check resets
        // the helper to state 1 with no service and delivers code 8.
        if (this.statusCode == 0) {
            if (this.isSuccessful()) {
                return;
            }

            ConnectionHelper.setStateAndService(this.callback, 1, null);
            this.deliverResult(new ConnectionResult(8, (PendingIntent)null));
        } else {
            ConnectionHelper.setStateAndService(this.callback, 1, null);
            // For a non-zero status, the result carries the "pendingIntent" extra when extras
            // exist, and null otherwise.
            if (this.extras != null) {
                pendingIntent = (PendingIntent)this.extras.getParcelable("pendingIntent");
            }

            this.deliverResult(new ConnectionResult(this.statusCode, pendingIntent));
        }
    }
}
