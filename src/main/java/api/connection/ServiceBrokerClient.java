/*
 * Binds to a service with the platform's bindService and treats the returned binder as the
 * connection itself. The @WorkerThread methods may run only on the handler's thread, which
 * checkOnHandlerThread enforces, and the two ServiceConnection callbacks post their state changes
 * onto that same handler, so binder and connecting are written on one thread. The bind target is
 * serviceComponent when set, otherwise packageName plus action. connect2 reports a refused bind to
 * failureCallback, and connectionCallbacks hears about later connects and disconnects.
 */
package api.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

import app.api.Api;
import app.certificate.ConnectionResult;
import app.certificate.Feature;
import app.connection.AccountAccessor;
import app.connection.ConnectionHelper;
import app.connection.ConnectionManager;
import app.connection.Preconditions;

/**
 * Client that binds directly to a service through a ServiceConnection.
 */

public final class ServiceBrokerClient implements Api.Client, ServiceConnection {

    public static final String TAG = ServiceBrokerClient.class.getSimpleName();
    /**
     * Becomes true when bindService accepts the bind, and false when the service connects or
     * disconnects or when disconnect2 runs; isConnectingOrConnected reports only this flag.
     */
    public boolean connecting;
    @Nullable
    public String packageName;
    @Nullable
    public ComponentName serviceComponent;
    @Nullable
    public String action;
    /**
     * Non-null exactly while a service is connected; isConnected tests this field alone.
     */
    @Nullable
    public IBinder binder;
    @Nullable
    public String lastLogMessage;
    /**
     * Its looper's thread is the only thread allowed to call the checked methods, and both service
     * callbacks are posted to it.
     */
    public Handler handler;
    public ConnectionCallbacks connectionCallbacks;
    public FailureCallback failureCallback;
    public Context context;
    /**
     * Set by setEndpointAndDisconnect before unbinding and handed back by getEndpointName.
     */
    @Nullable
    public String disconnectReason;

    @Override
    public final boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public final boolean requiresAccount() {
        return false;
    }

    @Override
    public final int getMinApkVersion() {
        return 0;
    }

    @NonNull
    @Override
    public final Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    @WorkerThread
    public final void connect2(@NonNull ConnectionHelper.ResultCallback callback) {
        this.checkOnHandlerThread();
        this.logState("Connect started.");
        // A repeated connect first unbinds the current connection; any exception from that is
        // swallowed so the new bind still proceeds.
        if (this.isConnected()) {
            try {
                this.setEndpointAndDisconnect("connect() called when already connected");
            } catch (Exception e) {
            }
        }

        boolean bound;
        try {
            Intent intent = new Intent();
            // An explicit component takes priority; otherwise the intent resolves by package and
            // action.
            if (this.serviceComponent != null) {
                intent.setComponent(this.serviceComponent);
            } else {
                intent.setPackage(this.packageName).setAction(this.action);
            }

            // The bind flags come from ConnectionManager.getClientVersion(), and the bind result
            // is kept both in connecting and in the local flag.
            bound = this.connecting = this.context.bindService(intent, this, ConnectionManager.getClientVersion());
        } catch (SecurityException e) {
            this.connecting = false;
            this.binder = null;
            throw e;
        }

        // A refused bind reports a ConnectionResult with code 16 to failureCallback, and no
        // onConnected follows.
        if (!bound) {
            this.binder = null;
            FailureCallback failure = this.failureCallback;
            ConnectionResult result = new ConnectionResult(16);
            failure.onFailure(result);
        }
        this.logState("Finished connect.");
    }

    @WorkerThread
    @Override
    public final void disconnect2() {
        this.checkOnHandlerThread();
        this.logState("Disconnect called.");

        // unbindService throws IllegalArgumentException for a connection that is not bound;
        // ignoring it lets disconnect2 run safely before any connect.
        try {
            this.context.unbindService(this);
        } catch (IllegalArgumentException e) {
        }
        this.connecting = false;
        this.binder = null;
    }

    @WorkerThread
    @Override
    public final boolean isConnected() {
        this.checkOnHandlerThread();
        return this.binder != null;
    }

    @WorkerThread
    @Override
    public final boolean isConnectingOrConnected() {
        this.checkOnHandlerThread();
        return this.connecting;
    }

    @WorkerThread
    @Override
    public final void setEndpointAndDisconnect(@NonNull String reason) {
        this.checkOnHandlerThread();
        this.disconnectReason = reason;
        this.disconnect2();
    }

    @Nullable
    @Override
    public final String getEndpointName() {
        return this.disconnectReason;
    }

    @NonNull
    @Override
    public final Set<Scope> getScopesRequired() {
        return Collections.emptySet();
    }

    @Override
    public final void getRemoteService2(@Nullable AccountAccessor accountAccessor, @Nullable Set<Scope> scopes) {
    }

    @NonNull
    @Override
    public final String getRemotePackageName() {
        // packageName wins; otherwise serviceComponent must be set, and checkNotNull fails fast if
        // neither is.
        if (this.packageName != null) {
            return this.packageName;
        } else {
            Preconditions.checkNotNull(this.serviceComponent);
            return this.serviceComponent.getPackageName();
        }
    }

    @WorkerThread
    public final void checkOnHandlerThread() {
        // Compares the calling thread with the handler looper's thread; any other caller gets
        // IllegalStateException.
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
    }

    public final void setLastLogMessage(@Nullable String logMessage) {
        this.lastLogMessage = logMessage;
    }

    public final void logState(String message) {
        String.valueOf(this.binder);
    }

    @Override
    public final void dispatchCallback(@NonNull ConnectionHelper.Task task) {
    }

    @Override
    public final void onServiceConnected(@NonNull ComponentName componentName, @NonNull IBinder iBinder) {
        // Posting moves the state update onto the handler thread, which is where
        // checkOnHandlerThread expects the binder to be read.
        this.handler.post(() -> {
            connecting = false;
            binder = iBinder;
            logState("Connected.");
            connectionCallbacks.onConnected(new Bundle());
        });
    }

    @Override
    public final void onServiceDisconnected(@NonNull ComponentName componentName) {
        this.handler.post(() -> {
            connecting = false;
            binder = null;
            logState("Disconnected.");
            // State is cleared before the callback, so the listener already sees isConnected() as
            // false; the suspension cause passed is 1.
            connectionCallbacks.onConnectionSuspended(1);
        });
    }
}
