/*
 * Waits for a future's result while ignoring interrupts. Each InterruptedException is remembered
 * and get is retried, and the finally block restores the interrupt flag so callers still see it.
 * ExecutionException and cancellation propagate unchanged.
 */
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 不可中断的
 *
 */
public final class Uninterruptibles {
    public static <V> V getUninterruptibly(Future<V> future)
            throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
