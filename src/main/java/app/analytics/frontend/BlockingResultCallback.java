package app.analytics.frontend;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Holds the result of one measurement call for a caller that waits for it. */
public final class BlockingResultCallback implements ResultCallback {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Bundle result;

    @Override
    public void onResult(Bundle result) {
        this.result = result;
        done.countDown();
    }

    /** The result, or null when none came within the timeout. */
    public Bundle await(long timeoutMillis) {
        try {
            done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
