/*
 * Holds one client's sign-in result, keyed by apiKey, and asks the client for its remote service
 * only once sign-in has succeeded and ready is set. The static helpers let other classes read the
 * client and key, set ready, and call triggerRequest. onComplete reposts connection results to the
 * manager's handler as a ConnectionResultTask. Sign-in failures go to the ClientConnectionManager
 * registered under apiKey.
 */
package api.connection;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.api.Api;
import app.certificate.ConnectionResult;
import app.connection.AccountAccessor;
import app.connection.ConnectionHelper;

/**
 * Bridge between a {@link Api.Client} and {@link GoogleApiManager}
 * that passes the client's sign-in and connection results to the manager.
 */

public final class SignInCoordinator implements ConnectionHelper.ResultCallback, AuthCallbacks {

    public final Api.Client client;
    public final ApiKey<?> apiKey;
    @Nullable
    public AccountAccessor accountAccessor;
    @Nullable
    public Set<Scope> scopes;
    /**
     * Gates requestRemoteService and is set through setReady; whichever comes last,
     * onSignInSuccess or triggerRequest, makes the actual request.
     */
    public boolean ready;
    public final GoogleApiManager manager;

    public SignInCoordinator(GoogleApiManager manager, Api.Client client, ApiKey apiKey) {
        this.manager = manager;
        this.accountAccessor = null;
        this.scopes = null;
        this.ready = false;
        this.client = client;
        this.apiKey = apiKey;
    }

    @Override
    @WorkerThread
    public final void onSignInSuccess(@Nullable AccountAccessor accountAccessor, @Nullable Set<Scope> scopes) {
        // A null account accessor or null scopes is treated as failure: it is logged as wtf and
        // reported as a ConnectionResult with code 4.
        if (accountAccessor != null && scopes != null) {
            this.accountAccessor = accountAccessor;
            this.scopes = scopes;
            this.requestRemoteService();
        } else {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            this.onSignInFailure(new ConnectionResult(4));
        }
    }

    @Override
    public final void onComplete(@NonNull ConnectionResult result) {
        // The result is posted rather than handled inline, so ConnectionResultTask runs on the
        // manager's handler thread.
        GoogleApiManager.getHandler(this.manager).post(
                new ConnectionResultTask(this, result)
        );
    }

    @Override
    @WorkerThread
    public final void onSignInFailure(ConnectionResult result) {
        // Finds the connection manager by apiKey; if none is registered, the failure is dropped.
        Object manager = GoogleApiManager.getApiInstances(this.manager).get(this.apiKey);
        if (manager != null) {
            ((ClientConnectionManager) manager).onSignInFailed(result);
        }
    }

    @WorkerThread
    public final void requestRemoteService() {
        // Requires ready and a stored accessor; scopes are not checked separately because
        // onSignInSuccess stores them together with the accessor.
        if (this.ready && this.accountAccessor != null) {
            this.client.getRemoteService2(this.accountAccessor, this.scopes);
        }
    }

    public static Api.Client getClient(SignInCoordinator coordinator) {
        return coordinator.client;
    }

    public static void setReady(SignInCoordinator coordinator, boolean value) {
        coordinator.ready = value;
    }

    public static ApiKey getApiKey(SignInCoordinator coordinator) {
        return coordinator.apiKey;
    }

    public static void triggerRequest(SignInCoordinator coordinator) {
        coordinator.requestRemoteService();
    }
}
