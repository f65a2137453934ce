/*
 * Brings a lifecycle callback up to the manager's current state by calling the callback's
 * lifecycle methods in order, one for each state threshold the manager has reached. The state is
 * read again before each step rather than cached.
 */
package api.connection;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Composes an appropriate series of state changes based on the manager's current state.
 */
public final class LifecycleStateRunnable implements Runnable {
    public final LifecycleManager manager;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleStateRunnable(LifecycleManager manager, LifecycleCallback callback, String key) {
        this.manager = manager;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        LifecycleManager lifecycleManager = this.manager;
        // State 3, for example, yields onCreate, onStart and onResume, and state 5 adds onStop and
        // onDestroy; onCreate gets the bundle saved under key, or null when there is no saved
        // state.
        if (LifecycleManager.getState(lifecycleManager) > 0) {
            this.callback.onCreate(LifecycleManager.getSavedState(lifecycleManager) != null ? LifecycleManager.getSavedState(lifecycleManager).getBundle(this.key) : null);
        }
        if (LifecycleManager.getState(this.manager) >= 2) {
            this.callback.onStart();
        }
        if (LifecycleManager.getState(this.manager) >= 3) {
            this.callback.onResume();
        }
        if (LifecycleManager.getState(this.manager) >= 4) {
            this.callback.onStop();
        }
        if (LifecycleManager.getState(this.manager) >= 5) {
            this.callback.onDestroy();
        }
    }
}
