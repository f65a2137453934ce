/*
 * Keeps one user's ID token fresh by posting itself to the main looper. Callers set
 * expirationMillis and then call schedule; run asks FirebaseAuth for that user key to refresh, and
 * only a failed refresh grows backoffMillis and schedules the next try. From then on a positive
 * backoffMillis replaces the expiry-based delay.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import key.UserKey;

/**
 * Refreshes the signed-in user's ID token five minutes before it expires, retrying with a doubling
 * back-off when the refresh fails.
 */
public final class Worker implements Runnable {
    public final UserKey userKey;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile long expirationMillis;
    public volatile long backoffMillis = -1;

    public Worker(UserKey userKey) {
        this.userKey = userKey;
    }

    public final void schedule() {
        cancel();
        long delay = Math.max(expirationMillis - System.currentTimeMillis() - 300000L, 0);
        if (backoffMillis > 0) {
            delay = backoffMillis;
        }
        handler.postDelayed(this, delay);
    }

    public final void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        FirebaseAuth.getInstance(userKey).refreshToken().addOnFailureListener(e -> {
            // Retry delays go 30 s, 60 s, 120 s, 240 s, 480 s, then stay at the 960 s cap.
            backoffMillis = backoffMillis <= 0 ? 30000L : Math.min(backoffMillis * 2, 960000L);
            schedule();
        });
    }
}
