/*
 * Keeps a set of API keys for each activity and hands itself to a GoogleApiManager as the active
 * key request while the activity is started. registerApiKey finds or creates the helper through
 * the activity's lifecycle fragment, adds the key and activates the helper. onStart activates it
 * again only when keys exist, and onStop and onDestroy withdraw it. Resolution outcomes are
 * forwarded to the manager.
 */
package api.connection;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.certificate.ConnectionResult;
import app.certificate.GoogleApiAvailability;
import app.connection.Preconditions;

public final class ConnectionlessLifecycleHelper extends ResolutionLifecycle {
    public final ArraySet<ApiKey<?>> apiKeys;
    public final GoogleApiManager manager;

    public ConnectionlessLifecycleHelper(ActivityLifecycleHost host, GoogleApiManager manager, GoogleApiAvailability availability) {
        super(host, availability);
        this.apiKeys = new ArraySet();
        this.manager = manager;
        // Registering under this tag is what lets registerApiKey find the same helper later, so
        // both strings must match.
        this.mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @MainThread
    public static void registerApiKey(Activity activity, GoogleApiManager manager, ApiKey<?> apiKey) {
        ActivityLifecycleHost fragment = LifecycleCallback.getFragment(activity);
        ConnectionlessLifecycleHelper callback = fragment.getCallbackOfType("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        // No helper is attached yet, so the constructor creates one and registers it on the
        // fragment.
        if (callback == null) {
            callback = new ConnectionlessLifecycleHelper(fragment, manager, GoogleApiAvailability.getInstance());
        }
        Preconditions.checkNotNull(apiKey, "ApiKey cannot be null");
        callback.apiKeys.add(apiKey);
        manager.setActiveKeyRequest(callback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.manager.clearActiveKeyRequest(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        notifyIfEmpty();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.manager.clearActiveKeyRequest(this);
    }

    @Override
    public final void onResolutionCancelled() {
        this.manager.resetClients();
    }

    @Override
    public final void onResolutionError(ConnectionResult connectionResult, int error) {
        this.manager.reportConnectionFailure(connectionResult, error);
    }

    public final ArraySet<ApiKey<?>> getApiKeys() {
        return this.apiKeys;
    }

    /**
     * With no keys recorded there is nothing to request, so the manager is left untouched.
     */
    public final void notifyIfEmpty() {
        if (!this.apiKeys.isEmpty()) {
            this.manager.setActiveKeyRequest(this);
        }
    }
}
