/*
 * Parks the current thread for up to nanos with blocker recorded, capping the wait first.
 */
package futures;

import java.util.concurrent.locks.LockSupport;

public final class ThreadParker {

    public static void parkNanos(Object blocker, long nanos) {
        // waits at most Integer.MAX_VALUE seconds
        LockSupport.parkNanos(blocker, Math.min(nanos, 2147483647999999999L));
    }

}
