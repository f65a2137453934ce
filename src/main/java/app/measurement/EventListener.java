package app.measurement;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

/**
 * Implementations run on a worker thread and must not assume the main thread.
 */
public interface EventListener {
    /**
     * Handles an event.
     *
     * @param origin event origin.
     * @param name   event name.
     * @param params event parameters.
     * @param timestampMillis event timestamp in millis.
     */
    @WorkerThread
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
