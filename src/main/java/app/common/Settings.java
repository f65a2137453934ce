package app.common;

import android.os.SystemClock;

/** The clock measurement reads: wall time and time since boot. */
public final class Settings {
    public static final Settings INSTANCE = new Settings();

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
