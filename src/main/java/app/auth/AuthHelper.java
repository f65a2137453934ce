/*
 * Singleton entry point for auth helpers that hands context and FirebaseAuth setup on to a shared
 * OneWayRequest, and records a failure Status in shared preferences so it outlives the process.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import util.Clock;

public final class AuthHelper {
    public final OneWayRequest lifecycleHelper;
    public final StatusStore statusStore;
    public static final AuthHelper instance = new AuthHelper();

    public AuthHelper() {
        this.lifecycleHelper = OneWayRequest.getInstance();
        this.statusStore = StatusStore.getInstance();
    }

    public static AuthHelper getInstance() {
        return instance;
    }

    public final void initialize(Context context) {
        this.lifecycleHelper.initialize(context);
    }

    public final void attachAuth(FirebaseAuth auth) {
        this.lifecycleHelper.attachAuth(auth);
    }

    /**
     * Writes the status code, message and a Clock timestamp into private preferences (mode 0).
     * commit() writes synchronously, so the values are on disk before this method returns.
     */
    public final void saveProcessDeathStatus(Context context, Status status) {
        int code;
        String message;
        long currentTimeMs;
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0);
        SharedPreferences.Editor editor = prefs.edit();
        code = status.getStatusCode();
        editor.putInt("statusCode", code);
        message = status.getStatusMessage();
        editor.putString("statusMessage", message);
        currentTimeMs = Clock.getInstance().currentTimeMillis();
        editor.putLong("timestamp", currentTimeMs);
        editor.commit();
    }
}
