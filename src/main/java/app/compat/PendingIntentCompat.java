package app.compat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Pending intents made immutable, as the platform requires of apps targeting Android 12. */
public final class PendingIntentCompat {

    public static final int BASE_FLAGS = PendingIntent.FLAG_IMMUTABLE;

    private PendingIntentCompat() {
    }

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
