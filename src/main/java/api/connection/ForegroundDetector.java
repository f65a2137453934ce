package api.connection;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.BuildFlags;

/**
 * Notifies listeners when the containing app is in the background or foreground.
 */

public final class ForegroundDetector implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    // The shared instance.
    public static final ForegroundDetector instance = new ForegroundDetector();
    // Tells if the app is in the background.
    public final AtomicBoolean inBackground = new AtomicBoolean();
    // Tells if the app state has been determined.
    public final AtomicBoolean hasBeenCreated = new AtomicBoolean();
    // The listeners for foreground changes, guarded by the instance lock.
    public final ArrayList listeners = new ArrayList();
    /**
     * Read and written only under the instance lock in register.
     */
    public boolean registered = false;

    // Returns the instance of this.
    @NonNull
    public static ForegroundDetector getInstance() {
        return instance;
    }

    // Registers the instance for lifecycle and component callbacks, once.
    public static void register(@NonNull Application application) {
        ForegroundDetector detector = instance;
        // Locking the shared instance makes check-and-register atomic, so callbacks are never
        // registered twice, even by concurrent callers.
        synchronized (detector) {
            if (!detector.registered) {
                application.registerActivityLifecycleCallbacks(detector);
                application.registerComponentCallbacks(detector);
                detector.registered = true;
            }
        }
    }

    // Register a listener to watch this.
    public void addListener(@NonNull ForegroundDetector.ForegroundListener listener) {
        // Lock this.
        synchronized(instance) {
            listeners.add(listener);
        }
    }

    // Check if the app is in the background.
    public boolean isInBackground() {
        return inBackground.get();
    }

    // Alert the listeners to a change.
    public final void notifyListeners(boolean inBackground) {
        // Lock.
        synchronized(instance) {
            // Listeners run while the lock is held; a listener that calls addListener on this
            // thread during the loop triggers ConcurrentModificationException.
            for (ForegroundDetector.ForegroundListener listener : (ArrayList<ForegroundDetector.ForegroundListener>) listeners) {
                listener.onForegroundChanged(inBackground);
            }
        }
    }

    // Reads the app state if it has not been determined yet.
    public boolean checkInBackground(boolean isCheck) {
        // Check if the state is still unknown.
        if (!hasBeenCreated.get()) {

            // Reading the memory state needs a recent enough platform.
            if (!BuildFlags.isAtLeastJellyBean()) {
                // Without the memory-state read the state stays undetermined and the caller's
                // guess is returned unchanged.
                return isCheck;
            }
            // App state, read from the memory state.
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            // If a lifecycle callback sets hasBeenCreated meanwhile, getAndSet below sees true and
            // this reading is discarded.
            ActivityManager.getMyMemoryState(info);

            // Only the first caller sets the state; importance above 100 is not foreground.
            if (!hasBeenCreated.getAndSet(true) && info.importance > 100) {

                // The app is in the background.
                inBackground.set(true);
            }
        }
        // Return the current state.
        return isInBackground();
    }

    // Called when any activity in the app is being created.
    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Leave the background state.
        boolean comparison = inBackground.compareAndSet(true, false);
        // The compareAndSet comes first, so listeners hear only a true-to-false change; repeated
        // creates in the foreground notify nobody.
        hasBeenCreated.set(true);

        // Track.
        if (comparison) {
            // notifyListeners takes the instance lock itself; the flags need none.
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {}

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {}

    // Called when any activity in the app is resumed.
    @Override
    public final void onActivityResumed(@NonNull Activity activity) {

        // Leave the background state.
        boolean comparison = inBackground.compareAndSet(true, false);
        // Same as onActivityCreated: only a resume out of the background notifies.
        hasBeenCreated.set(true);

        // Track.
        if (comparison) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public final void onConfigurationChanged(@NonNull Configuration configuration) {}

    @Override
    public final void onLowMemory() {}

    // Called when the system asks the app to trim memory.
    @Override
    public final void onTrimMemory(int level) {

        // Level 20 is TRIM_MEMORY_UI_HIDDEN: the app's UI is no longer visible.
        if (level == 20 && inBackground.compareAndSet(false, true)) {
            // Marks the state as known so checkInBackground stops reading the memory state; later
            // trims at this level find inBackground already true and notify nobody.
            hasBeenCreated.set(true);

            // Track.
            notifyListeners(true);
        }
    }

    // Listener for changes between foreground and background.
    public interface ForegroundListener {
        // Called when the app moves between foreground and background.
        void onForegroundChanged(boolean inBackground);
    }
}
