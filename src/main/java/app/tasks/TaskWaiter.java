/*
 * Each of the three outcome callbacks opens a latch with a count of one, and later callbacks
 * change nothing. await() waits without limit; the timed await returns false if the timeout passes
 * first.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// 用于同步等待一个Task<T>完成
public final class TaskWaiter implements CombinedListener {
    public final CountDownLatch latch;

    public TaskWaiter() {
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onSuccess(Object result) {
        this.latch.countDown();
    }

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        this.latch.countDown();
    }

    public final void await() {
        try {
            latch.await();
        } catch (Throwable th) {
            rethrow(th);
        }
    }

    public final boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return latch.await(timeout, unit);
    }

    /**
     * The cast to T is erased, so th is thrown unchanged; this lets await() propagate
     * InterruptedException without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
