/*
 * Tells whether the calling thread is running the main Looper; the constructor ignores its
 * context.
 */
package app.measurement;

import android.content.Context;
import android.os.Looper;

public final class MainThreadChecker {
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public MainThreadChecker(Context context) {
    }
}
