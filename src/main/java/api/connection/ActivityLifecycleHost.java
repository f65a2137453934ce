/*
 * Lets lifecycle callbacks be registered under string keys and found again by key and type. It
 * also exposes the host's activity, which may be null, and starts activities for results.
 */
package api.connection;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface ActivityLifecycleHost {
    public void addCallback(@NonNull String key, @NonNull LifecycleCallback lifecycleCallback);

    @Nullable
    public <T extends LifecycleCallback> T getCallbackOfType(@NonNull String key, @NonNull Class<T> callbackType);

    @Nullable
    public Activity getActivity();

    public void startActivityForResult(@NonNull Intent intent, int requestCode);
}
