/*
 * Performs the same ordered replay, driven by a LifecycleHolder: the callback receives every
 * lifecycle method whose state threshold the holder has reached, and the state is reread before
 * each check.
 */
package api.connection;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Composes an appropriate series of state changes based on the holder's current state.
 */
public final class LifecycleStateTask implements Runnable {
    public final LifecycleHolder manager;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleStateTask(LifecycleHolder manager, LifecycleCallback callback, String key) {
        this.manager = manager;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        LifecycleHolder holder = this.manager;
        // State 1 yields onCreate only, state 2 adds onStart, and state 4 runs through onStop;
        // onCreate receives the saved bundle under key, or null.
        if (LifecycleHolder.getState(holder) > 0) {
            this.callback.onCreate(LifecycleHolder.getSavedState(holder) != null ? LifecycleHolder.getSavedState(holder).getBundle(this.key) : null);
        }
        if (LifecycleHolder.getState(this.manager) >= 2) {
            this.callback.onStart();
        }
        if (LifecycleHolder.getState(this.manager) >= 3) {
            this.callback.onResume();
        }
        if (LifecycleHolder.getState(this.manager) >= 4) {
            this.callback.onStop();
        }

        if (LifecycleHolder.getState(this.manager) >= 5) {
            this.callback.onDestroy();
        }
    }
}
