// Stand-in for Google Play services' LifecycleCallback, written from the project's callers: a
// callback kept by a headless fragment of an activity, which forwards that activity's lifecycle.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.connection.ActivityHolder;
import api.connection.ActivityLifecycleHost;
import api.connection.LifecycleHolder;
import api.connection.LifecycleManager;

public class LifecycleCallback {

    @NonNull
    public final ActivityLifecycleHost mLifecycleFragment;

    public LifecycleCallback(@NonNull ActivityLifecycleHost host) {
        this.mLifecycleFragment = host;
    }

    /** The lifecycle host of the activity, added to it on first use. */
    @NonNull
    public static ActivityLifecycleHost getFragment(@NonNull Activity activity) {
        ActivityHolder holder = new ActivityHolder(activity);
        if (holder.isFragmentActivity()) {
            return LifecycleHolder.attach(holder.getFragmentActivity());
        }
        return LifecycleManager.attach(holder.getActivity());
    }

    @Nullable
    public Activity getActivity() {
        return mLifecycleFragment.getActivity();
    }

    @MainThread
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    @MainThread
    public void onStart() {
    }

    @MainThread
    public void onResume() {
    }

    @MainThread
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @MainThread
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @MainThread
    public void onStop() {
    }

    @MainThread
    public void onDestroy() {
    }
}
