package app.platform;

import android.content.Context;
import android.content.pm.PackageManager;

/** Traits of the device the client runs on. */
public final class ApiClient {

    private ApiClient() {
    }

    public static boolean isWatch(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    /** Watches on Android O and later carry the resolution as a notification action. */
    public static boolean usesNotificationAction(Context context) {
        return isWatch(context) && app.util.BuildFlags.isAtLeastO();
    }
}
