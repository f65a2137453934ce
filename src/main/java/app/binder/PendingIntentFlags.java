/*
 * Exposes FLAG_IMMUTABLE on API 23 and later and zero below it, so callers can OR it in
 * unconditionally.
 */
package app.binder;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags
{
    public static final int flagImmutable;
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flagImmutable = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flagImmutable = 0;
        }
    }
}
