package handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to a given looper.
 */
public final class UiHandler extends Handler{

    /**
     * Constructor that uses the specified Looper.
     *
     * @param looper The looper.
     */
    public UiHandler(Looper looper) {
        // Messages run on the given looper's thread, not on the constructing thread.
        super(looper);
    }
}
