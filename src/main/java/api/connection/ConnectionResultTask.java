/*
 * Decides what follows a client's connection attempt. It looks up the manager registered under the
 * coordinator's API key and does nothing if that manager is gone. A failed result goes to the
 * manager's onSignInFailed. A successful one marks the coordinator ready and then either triggers
 * the account sign-in request or, for a client that needs no account, fetches the remote service
 * directly with the client's required scopes.
 */
package api.connection;

import android.util.Log;

import app.api.Api;
import app.certificate.ConnectionResult;

/**
 * Runs on the manager's handler with a client's connection result: on success the client asks
 * for its service (through sign-in when it needs an account), otherwise sign-in has failed.
 */
public final class ConnectionResultTask implements Runnable {

    public final SignInCoordinator coordinator;
    public final ConnectionResult result;

    public ConnectionResultTask(SignInCoordinator coordinator, ConnectionResult result) {
        this.coordinator = coordinator;
        this.result = result;
    }

    @Override
    public void run() {
        // The manager may have been removed since this task was posted, so a missing entry ends
        // the task quietly.
        ClientConnectionManager<?> manager = (ClientConnectionManager<?>) GoogleApiManager.getApiInstances(coordinator.manager).get(SignInCoordinator.getApiKey(coordinator));
        if (manager == null) {
            return;
        }
        if (!result.isSuccess()) {
            manager.onSignInFailed(result);
            return;
        }
        // Ready is set before either branch, so it stays set even if the service fetch below
        // fails.
        SignInCoordinator.setReady(coordinator, true);
        Api.Client client = SignInCoordinator.getClient(coordinator);
        if (client.requiresAccount()) {
            SignInCoordinator.triggerRequest(coordinator);
            return;
        }
        try {
            client.getRemoteService2(null, client.getScopesRequired());
        } catch (SecurityException e) {
            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
            client.setEndpointAndDisconnect("Failed to get service from broker.");
            manager.onSignInFailed(new ConnectionResult(10));
        }
    }
}
