/*
 * Keeps one headless support fragment per FragmentActivity and forwards each lifecycle event to
 * every LifecycleCallback stored under a string key. attach tries a weak static cache first, then
 * the fragment manager by tag, and only then adds a new fragment. The state field records the last
 * lifecycle step reached. A callback added after creation is passed to a LifecycleStateTask on the
 * main looper, because the loops here have already run for it. Each callback's saved state lives
 * in its own sub-bundle under its key.
 */
package api.connection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Headless support fragment that hands its activity's lifecycle to the callbacks stored in it.
 * State: 0 new, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed.
 */
public final class LifecycleHolder extends Fragment implements ActivityLifecycleHost {

    /**
     * Tag used to find an existing holder in the fragment manager when the cache has no live entry
     * for the activity.
     */
    private static final String TAG = "SupportLifecycleFragmentImpl";
    /**
     * Both the activity keys and the fragment values are weakly held, so this cache never keeps
     * either one alive.
     */
    private static final WeakHashMap<FragmentActivity, WeakReference<LifecycleHolder>> HOLDERS = new WeakHashMap<>();

    private final Map<String, LifecycleCallback> callbacks = new ArrayMap<>();
    /**
     * Written only by the lifecycle overrides below. It is read by getState and by addCallback's
     * catch-up check.
     */
    private int state = 0;
    /**
     * Stays null when the activity starts fresh; exposed through getSavedState.
     */
    @Nullable
    private Bundle savedState;

    @NonNull
    public static LifecycleHolder attach(@NonNull FragmentActivity activity) {
        WeakReference<LifecycleHolder> reference = HOLDERS.get(activity);
        LifecycleHolder holder = reference != null ? reference.get() : null;
        if (holder == null) {
            holder = (LifecycleHolder) activity.getSupportFragmentManager().findFragmentByTag(TAG);
            // A fragment that is being removed gets no further lifecycle events, so a new one is
            // added in its place.
            if (holder == null || holder.isRemoving()) {
                holder = new LifecycleHolder();
                // commitAllowingStateLoss lets attach run even after the activity has saved its
                // state. The add is asynchronous and findFragmentByTag may not see it yet, so the
                // cache entry below is what prevents a second fragment on the next call.
                activity.getSupportFragmentManager().beginTransaction().add(holder, TAG).commitAllowingStateLoss();
            }
            HOLDERS.put(activity, new WeakReference<>(holder));
        }
        return holder;
    }

    public static int getState(LifecycleHolder holder) {
        return holder.state;
    }

    @Nullable
    public static Bundle getSavedState(LifecycleHolder holder) {
        return holder.savedState;
    }

    @Override
    public void addCallback(@NonNull String key, @NonNull LifecycleCallback callback) {
        // Keys are unique per fragment; a second callback with the same tag throws instead of
        // replacing the first.
        if (callbacks.containsKey(key)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + key + " already added to this fragment.");
        }
        callbacks.put(key, callback);
        // A state above 0 means onCreate has already run its loop. This late callback is therefore
        // handed to a LifecycleStateTask on the main looper rather than waiting for events it has
        // missed.
        if (state > 0) {
            new Handler(Looper.getMainLooper()).post(new LifecycleStateTask(this, callback, key));
        }
    }

    @Nullable
    @Override
    public <T extends LifecycleCallback> T getCallbackOfType(@NonNull String key, @NonNull Class<T> callbackType) {
        // Class.cast gives null for an unknown key and throws ClassCastException when the stored
        // callback is of another type.
        return callbackType.cast(callbacks.get(key));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
        savedState = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            // Each callback receives only the sub-bundle that onSaveInstanceState stored under its
            // key, or null on a fresh start.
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
            // Every callback gets a fresh bundle, stored under its key even if it writes nothing,
            // which is the bundle onCreate later looks up.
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
