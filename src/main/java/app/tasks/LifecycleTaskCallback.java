/*
 * Ties completion listeners to an Activity's lifecycle. getInstance reuses the callback already
 * registered on the activity's lifecycle host or creates one. On stop, every listener added since
 * the previous stop that has not been garbage collected is cancelled once, then forgotten. The
 * list lock lets addListener run on any thread while onStop runs on the main thread.
 */
package app.tasks;

import android.app.Activity;

import androidx.annotation.MainThread;

import api.connection.ActivityLifecycleHost;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

// Lifecycle callback registered as "TaskOnStopCallback"; cancels and forgets the
// listeners added to it.
public final class LifecycleTaskCallback extends LifecycleCallback {
    /**
     * Weak references keep this callback from holding listeners alive; collected entries are
     * skipped in onStop.
     */
    public final List<WeakReference<CompletionListener<?>>> listeners = new ArrayList<>();

    public LifecycleTaskCallback(ActivityLifecycleHost activityLifecycleHost) {
        super(activityLifecycleHost);
        // Registering under the key that getInstance looks up makes later calls for the same
        // activity return this instance instead of creating another.
        this.mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public static LifecycleTaskCallback getInstance(Activity activity) {
        ActivityLifecycleHost fragmentOrActivity = LifecycleCallback.getFragment(activity);
        LifecycleTaskCallback callback = fragmentOrActivity.getCallbackOfType("TaskOnStopCallback", LifecycleTaskCallback.class);
        // Null means nothing is registered for this host yet.
        if (callback == null) {
            callback = new LifecycleTaskCallback(fragmentOrActivity);
        }
        return callback;
    }

    @Override
    @MainThread
    public final void onStop() {
        synchronized (listeners) {
            for (WeakReference weakReference : listeners) {
                CompletionListener listener = (CompletionListener) weakReference.get();
                if (listener != null) {
                    listener.cancel();
                }
            }
            // Clearing the list after cancelling means a later stop does not cancel the same
            // listeners again; listeners must be added anew to be covered.
            listeners.clear();
        }
    }

    public final <T> void addListener(CompletionListener<T> listener) {
        synchronized (listeners) {
            listeners.add(new WeakReference(listener));
        }
    }
}
