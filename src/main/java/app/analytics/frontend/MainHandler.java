package app.analytics.frontend;

import android.os.Handler;
import android.os.Looper;

/** A handler bound to the given looper. */
public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
