package key;

import android.app.ActivityThread;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * A named Firebase app instance: its name and the application it runs in. The default instance
 * is made on first use from the running application.
 */
public final class UserKey {
    public static final String DEFAULT_NAME = "[DEFAULT]";
    public static final Map<String, UserKey> instances = new HashMap<>();
    public final String name;
    public final Context context;

    public UserKey(String name, Context context) {
        this.name = name;
        this.context = context.getApplicationContext();
    }

    @NonNull
    public static synchronized UserKey getInstance(String name) {
        UserKey key = instances.get(name);
        Context application = ActivityThread.currentApplication();
        // A new application (as each test gets) gets its own instance.
        if (key == null || key.context != application.getApplicationContext()) {
            key = new UserKey(name, application);
            instances.put(name, key);
        }
        return key;
    }

    @NonNull
    public static UserKey getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public final String getName() {
        return name;
    }

    public final Context getContext() {
        return context;
    }

    /** The app's origin, android-app://package-name. */
    public final Uri getOrigin() {
        return Uri.parse("android-app://" + context.getPackageName());
    }
}
