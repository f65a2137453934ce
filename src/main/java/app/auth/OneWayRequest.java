package app.auth;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Shared holder of the application context and the FirebaseAuth that app lifecycle events are
 * reported to.
 */
public final class OneWayRequest {
    public static final OneWayRequest instance = new OneWayRequest();
    public Context context;
    public FirebaseAuth auth;

    public static OneWayRequest getInstance() {
        return instance;
    }

    public final void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void attachAuth(FirebaseAuth auth) {
        this.auth = auth;
    }
}
