package platform;

import android.os.Build;

/**
 * Checks of the platform version the code runs on.
 */
public final class BuildFlags {

    private BuildFlags() {
    }

    /** Scroll actions on accessibility nodes exist from Jelly Bean (API 16) on. */
    public static boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
