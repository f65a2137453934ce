/*
 * Tracks at most one outstanding request, its callback and a timeout. startRequest replaces the
 * current request, tells any replaced callback through onSequenceNumber and schedules a timeout on
 * the main looper. completeRequest or clearRequest then ends it through finishRequest, which calls
 * the callback once and cancels the timeout. If neither runs in time, the timeout clears the
 * request with code 15. A request id of -1 means nothing is pending, and all state is guarded by
 * one static lock shared by every instance.
 */
package cast.media;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.binder.LooperHandler;

import java.util.Locale;

public final class RequestTracker
{
    public static final CastLogger logger;
    /**
     * Static, so all trackers serialise on the same monitor.
     */
    public static final Object lock;
    @Nullable
    public ChannelCallback callback;
    public long currentRequestId;
    public final Handler handler;
    public final long timeoutMs;
    @Nullable
    public Runnable timeoutRunnable;
    
    static {
        logger = new CastLogger("RequestTracker");
        lock = new Object();
    }
    
    public RequestTracker(final long timeoutMs) {
        this.timeoutMs = timeoutMs;
        // -1 is the "no pending request" marker checked by every method.
        this.currentRequestId = -1L;
        // Timeouts always run on the main looper, whatever thread starts the request.
        this.handler = new LooperHandler(Looper.getMainLooper());
    }
    
    public final void finishRequest(final int n, @Nullable final Object o, final String format) {
        RequestTracker.logger.debug(format, new Object[0]);
        // The callback is called while the lock is held; the nested block on the same lock is
        // re-entrant in Java and does not deadlock.
        synchronized (RequestTracker.lock) {
            if (this.callback != null) {
                this.callback.onMessage(this.currentRequestId, n, o);
            }
            // State is reset after the callback, so each request's callback runs at most once.
            this.currentRequestId = -1L;
            this.callback = null;
            synchronized (RequestTracker.lock) {
                if (this.timeoutRunnable != null) {
                    this.handler.removeCallbacks(this.timeoutRunnable);
                    this.timeoutRunnable = null;
                }
            }
        }
    }
    
    public final boolean cancel(final int n) {
        // Always clears with code 2002, whatever argument is passed.
        return this.clearRequest(2002, null);
    }
    
    public final boolean clearRequest(final int n, @Nullable final Object o) {
        synchronized (RequestTracker.lock) {
            final long currentRequestId = this.currentRequestId;
            if (currentRequestId == -1L) {
                return false;
            }
            // Called while holding the lock; the result object is not passed on, so the callback
            // gets null.
            this.finishRequest(n, null, String.format(Locale.ROOT, "clearing request %d", currentRequestId));
            return true;
        }
    }
    
    public final boolean completeRequest(final long n, final int n2, @Nullable final Object o) {
        synchronized (RequestTracker.lock) {
            // Stale or unknown ids are ignored: completing id 7 while 8 is current returns false
            // and changes nothing.
            if (this.currentRequestId == -1L || this.currentRequestId != n) {
                return false;
            }
            this.finishRequest(n2, o, String.format(Locale.ROOT, "request %d completed", n));
            return true;
        }
    }
    
    public final boolean hasPendingRequest() {
        synchronized (RequestTracker.lock) {
            return this.currentRequestId != -1L;
        }
    }
    
    public final boolean isCurrentRequest(final long n) {
        synchronized (RequestTracker.lock) {
            return this.currentRequestId != -1L && this.currentRequestId == n;
        }
    }
    
    public final void startRequest(final long currentRequestId, @Nullable final ChannelCallback callback) {
        final ChannelCallback callback2;
        final long currentRequestId2;
        synchronized (RequestTracker.lock) {
            callback2 = this.callback;
            currentRequestId2 = this.currentRequestId;
            this.currentRequestId = currentRequestId;
            this.callback = callback;
        }
        // The replaced callback is told outside the lock, so it may call back into this tracker
        // without stalling other threads.
        if (callback2 != null) {
            callback2.onSequenceNumber(currentRequestId2);
        }
        synchronized (RequestTracker.lock) {
            // Any earlier timeout is removed, so only the newest request's timer can fire.
            if (this.timeoutRunnable != null) {
                this.handler.removeCallbacks(this.timeoutRunnable);
            }
            final Runnable timeoutRunnable = this.timeoutRunnable = () -> {
                synchronized (RequestTracker.lock) {
                    // If the request already ended, the timer does nothing; otherwise it clears
                    // the current request with code 15.
                    if (this.currentRequestId == -1L) {
                        return;
                    }
                    this.clearRequest(15, null);
                }
            };
            this.handler.postDelayed(timeoutRunnable, this.timeoutMs);
        }
    }
}
