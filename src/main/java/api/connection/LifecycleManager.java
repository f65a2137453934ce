/*
 * Does for a plain platform Activity what the support-fragment holder does for a FragmentActivity,
 * using the deprecated android.app.Fragment. One headless fragment per activity forwards each
 * lifecycle event to every LifecycleCallback stored under a string key. attach checks a weak
 * static cache, then the fragment manager by tag, and only then adds a new fragment. The state
 * field tracks the last lifecycle step, and a callback added after creation is passed to a
 * LifecycleStateRunnable on the main looper.
 */
package api.connection;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Headless platform fragment that hands its activity's lifecycle to the callbacks stored in it.
 * State: 0 new, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed.
 */
@SuppressWarnings("deprecation")
public final class LifecycleManager extends Fragment implements ActivityLifecycleHost {

    /**
     * Tag under which the fragment is found again after the activity is recreated or the cache
     * entry has been collected.
     */
    private static final String TAG = "LifecycleFragmentImpl";
    /**
     * Activities and fragments are both weakly referenced, so a destroyed activity and its
     * fragment can be collected while still listed here.
     */
    private static final WeakHashMap<Activity, WeakReference<LifecycleManager>> HOLDERS = new WeakHashMap<>();

    private final Map<String, LifecycleCallback> callbacks = new ArrayMap<>();
    /**
     * Set only by the lifecycle overrides below; addCallback reads it to decide whether a new
     * callback has missed events.
     */
    private int state = 0;
    /**
     * Null unless the activity was recreated with saved state; readable through getSavedState.
     */
    @Nullable
    private Bundle savedState;

    @NonNull
    public static LifecycleManager attach(@NonNull Activity activity) {
        WeakReference<LifecycleManager> reference = HOLDERS.get(activity);
        LifecycleManager holder = reference != null ? reference.get() : null;
        if (holder == null) {
            holder = (LifecycleManager) activity.getFragmentManager().findFragmentByTag(TAG);
            // A fragment already being removed would receive no more events, so it is replaced
            // rather than reused.
            if (holder == null || holder.isRemoving()) {
                holder = new LifecycleManager();
                // The add is asynchronous, so the cache write below is what stops a quick second
                // attach from adding another fragment. commitAllowingStateLoss avoids an exception
                // when the activity's state is already saved.
                activity.getFragmentManager().beginTransaction().add(holder, TAG).commitAllowingStateLoss();
            }
            HOLDERS.put(activity, new WeakReference<>(holder));
        }
        return holder;
    }

    public static int getState(LifecycleManager holder) {
        return holder.state;
    }

    @Nullable
    public static Bundle getSavedState(LifecycleManager holder) {
        return holder.savedState;
    }

    @Override
    public void addCallback(@NonNull String key, @NonNull LifecycleCallback callback) {
        // One callback per tag: a duplicate key throws and the existing callback is kept.
        if (callbacks.containsKey(key)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + key + " already added to this fragment.");
        }
        callbacks.put(key, callback);
        // Once onCreate has run, the loops below have passed this callback by, so it is handed to
        // a LifecycleStateRunnable posted on the main looper.
        if (state > 0) {
            new Handler(Looper.getMainLooper()).post(new LifecycleStateRunnable(this, callback, key));
        }
    }

    @Nullable
    @Override
    public <T extends LifecycleCallback> T getCallbackOfType(@NonNull String key, @NonNull Class<T> callbackType) {
        // A missing key gives null. A callback of a different class makes Class.cast throw
        // ClassCastException.
        return callbackType.cast(callbacks.get(key));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
        savedState = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            // Each callback gets the sub-bundle saved under its own key, or null when there is no
            // saved state.
            entry.getValue().onCreate(savedInstanceState != null ? savedInstanceState.getBundle(entry.getKey()) : null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        state = 2;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        state = 3;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            // A new bundle per callback is always stored under its key, matching the per-key
            // lookup in onCreate.
            Bundle bundle = new Bundle();
            entry.getValue().onSaveInstanceState(bundle);
            outState.putBundle(entry.getKey(), bundle);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        state = 4;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        state = 5;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onDestroy();
        }
    }
}
