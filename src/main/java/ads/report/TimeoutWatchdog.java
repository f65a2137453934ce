/*
 * Runs a background thread that starts in the constructor and waits on a one-count latch for up to
 * timeoutMillis. If the wait runs out or is interrupted, the loader is aborted and timedOut is
 * set. The loader is held weakly, so if it has been collected, nothing is aborted and timedOut
 * stays false.
 */
package ads.report;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final WeakReference<AdLoader> owner;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean timedOut;

    public TimeoutWatchdog(AdLoader loader, long timeoutMillis) {
        owner = new WeakReference<>(loader);
        this.timeoutMillis = timeoutMillis;
        // A single countDown releases the wait early, so onTimeout is never called.
        latch = new CountDownLatch(1);
        timedOut = false;
        // The timeout is measured from construction, because the thread starts here.
        start();
    }

    public final void onTimeout() {
        AdLoader loader = owner.get();
        if (loader != null) {
            loader.abort();
            timedOut = true;
        }
    }

    @Override
    public final void run() {
        try {
            // Abort the loader unless the latch is released within the timeout
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                onTimeout();
            }
        } catch (InterruptedException e) {
            onTimeout();
        }
    }
}
