/*
 * Drives a sign-in flow. connect builds a sign-in client on the handler's looper, registers this
 * object as both the connection callbacks and the failure listener, and stores the AuthCallbacks
 * that receive the outcome. Connection events and the binder-thread resolve result are routed back
 * through this object and its handler. handleSignInResult reports success with the account
 * accessor and the required scopes, or failure with the relevant ConnectionResult, and then
 * disconnects the client. Only connect sets client and callbacks, so the other callbacks rely on
 * connect having run first.
 */
package api.connection;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.BinderThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.api.Api;
import app.api.ApiClient;
import app.certificate.ConnectionResult;
import app.connection.ClientSettings;
import app.connection.Preconditions;
import app.connection.ResolveAccountRequest;
import signin.client.SignInClientCallbacks;
import signin.client.SignInClientFactory;
import signin.client.SignInOptions;
import signin.internal.ResolveResult;
import signin.internal.SignInResponseBase;

public final class SignInClientImpl extends SignInResponseBase implements ApiClient.ConnectionCallbacks, ApiClient.OnConnectionFailedListener {
    public static final Api.AbstractClientBuilder<? extends SignInClientCallbacks, SignInOptions> DEFAULT_CLIENT_BUILDER = SignInClientFactory.CLIENT_BUILDER;
    public final Context context;
    public final Handler handler;
    public final Api.AbstractClientBuilder<? extends SignInClientCallbacks, SignInOptions> clientBuilder;
    public final Set<Scope> scopes;
    public final ClientSettings clientSettings;
    public SignInClientCallbacks client;
    public AuthCallbacks callbacks;

    @WorkerThread
    public SignInClientImpl(Context context, Handler handler, @NonNull ClientSettings clientSettings) {
        // The builder is always the shared default, since no constructor parameter chooses
        // another.
        Api.AbstractClientBuilder<? extends SignInClientCallbacks, SignInOptions> clientBuilder = DEFAULT_CLIENT_BUILDER;
        this.context = context;
        this.handler = handler;
        // Fails on null settings before the required scopes are read from them.
        this.clientSettings = Preconditions.checkNotNull(clientSettings, "ClientSettings must not be null");
        this.scopes = clientSettings.getRequiredScopes();
        this.clientBuilder = clientBuilder;
    }

    /**
     * ResolveAccountTask calls this on the handler's thread, passing the instance in.
     */
    public static void handleSignInResult(SignInClientImpl signInClient, ResolveResult resolveResult) {
        ConnectionResult account = resolveResult.getAccount();
        // Two checks in sequence: the resolve result must succeed, and then the account holder
        // status inside its options must succeed as well.
        if (account.isSuccess()) {
            ResolveAccountRequest request = Preconditions.checkNotNull(resolveResult.getOptions());
            ConnectionResult accountStatus = request.getAccountHolder();
            if (accountStatus.isSuccess()) {
                signInClient.callbacks.onSignInSuccess(request.getAccountAccessor(), signInClient.scopes);
            } else {
                String accountStatusText = String.valueOf(accountStatus);
                // The Exception is never thrown; it is built only to attach a stack trace to the
                // log entry.
                Exception lol = new Exception();
                Log.wtf("SignInCoordinator", ("Sign-in succeeded with resolve account failure: " + accountStatusText), lol);
                signInClient.callbacks.onSignInFailure(accountStatus);
            }
        } else {
            signInClient.callbacks.onSignInFailure(account);
        }

        // Runs after success and after both failure paths, so the sign-in client is disconnected
        // after every result.
        signInClient.client.disconnect2();
    }

    /**
     * Static accessor that SignInStartTask uses to reach the callbacks.
     */
    public static AuthCallbacks getCallbacks(SignInClientImpl client) {
        return client.callbacks;
    }

    @Override // ApiClient.OnConnectionFailedListener
    @WorkerThread
    public final void onFailure(@NonNull ConnectionResult connectionResult) {
        this.callbacks.onSignInFailure(connectionResult);
    }

    @Override // ApiClient.ConnectionCallbacks
    @WorkerThread
    public final void onConnected(@Nullable Bundle bundle) {
        // Once connected, this object is handed to the client's onClientReady.
        this.client.onClientReady(this);
    }

    @Override // ApiClient.ConnectionCallbacks
    @WorkerThread
    public final void onConnectionSuspended(int cause) {
        // A suspended connection is not resumed; the sign-in client is simply disconnected.
        this.client.disconnect2();
    }

    @Override
    @BinderThread
    public final void onResolveResult(ResolveResult resolveResult) {
        // Called on a binder thread, so the result is posted and handleSignInResult runs on the
        // handler's thread.
        this.handler.post(new ResolveAccountTask(this, resolveResult));
    }

    @WorkerThread
    public final void connect(AuthCallbacks callbacks) {
        Api.Client tmp;
        // Any earlier client is disconnected before it is replaced, so repeated connect calls do
        // not leave the previous client connected.
        if ((tmp = this.client) != null) {
            tmp.disconnect2();
        }

        // The session id is this object's identity hash, which stays stable for the instance but
        // is not guaranteed unique across objects.
        this.clientSettings.setSessionId(System.identityHashCode(this));
        Api.AbstractClientBuilder<? extends SignInClientCallbacks, SignInOptions> clientBuilder = this.clientBuilder;
        Context context = this.context;
        Handler handler = this.handler;
        Looper looper = handler.getLooper();
        // This object is passed twice, once as the connection callbacks and once as the failure
        // listener.
        this.client = clientBuilder.buildClientLegacy(
                context,
                looper,
                this.clientSettings,
                this.clientSettings.getSignInOptions(),
                this,
                this);
        this.callbacks = callbacks;
        Set<Scope> scopes = this.scopes;
        // With required scopes, the client's onClientError is called. With none, SignInStartTask
        // is posted and later reports a failure with ConnectionResult(4).
        if ((scopes != null) && !scopes.isEmpty()) {
            this.client.onClientError();
        } else {
            this.handler.post(new SignInStartTask(this));
        }
    }

    /**
     * Does nothing when connect has not yet built a client.
     */
    public final void disconnect() {
        Api.Client client;
        if ((client = this.client) != null) {
            client.disconnect2();
        }
    }
}
