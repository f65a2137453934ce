package app.cast.session;

import android.os.IInterface;

/**
 * Progress publisher.
 */
public interface ProgressPublisher extends IInterface {

    /**
     * Notify progress.
     *
     * @param in The current position.
     * @param out The current total.
     */
    void onProgress(long in, long out);
}
