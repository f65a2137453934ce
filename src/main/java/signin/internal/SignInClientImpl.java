/*
 * Supplies what the base service client needs to bind: the service action, the interface name, the
 * minimum service version, the fixed extras bundle, and how a binder becomes a proxy. When the
 * base reports the client ready, onClientReady sends a single sign-in request naming the account.
 * onClientError starts connecting through startConnect. The options bundle is fixed at
 * construction, and optionsFromSettings is one way to build it from the same settings.
 */
package signin.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.api.ApiClient;
import app.certificate.ConnectionResult;
import app.connection.AbstractServiceClient;
import app.connection.AccountInfo;
import app.connection.ClientSettings;
import app.signin.SignInAccountStore;
import signin.client.SignInClientCallbacks;

/**
 * The sign-in client that SignInClientFactory builds: it binds to the sign-in service and asks it
 * to resolve the account of its client settings, or the stored default Google account.
 */
public final class SignInClientImpl extends AbstractServiceClient<SignInServiceProxy> implements SignInClientCallbacks {
    /**
     * This name is used when the settings name no account, and only in that case is the stored
     * default Google account looked up.
     */
    public static final String DEFAULT_ACCOUNT = "<<default account>>";
    /**
     * Read by SignInClientBuilder only.
     */
    public static int clientFlag;
    public final ClientSettings settings;
    public final Bundle options;

    public SignInClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientSettings settings, Bundle options,
                            ApiClient.OnConnectionFailedListener connectionFailedListener, ApiClient.ConnectionCallbacks connectionCallbacks) {
        super(context, looper, 44, settings, connectionFailedListener, connectionCallbacks);
        this.settings = settings;
        this.options = options;
    }

    /**
     * The service's extra arguments: the account the client settings ask for.
     */
    @NonNull
    public static Bundle optionsFromSettings(ClientSettings settings) {
        Bundle bundle = new Bundle();
        // Stores settings.getAccount() as it is, so an unset account is stored as null.
        bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", settings.getAccount());
        return bundle;
    }

    @Override
    public Bundle getExtraArgs() {
        return options;
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public SignInServiceProxy createServiceInterface(@NonNull IBinder binder) {
        IInterface local = binder.queryLocalInterface("com.google.android.gms.signin.internal.ISignInService");
        // queryLocalInterface gives the in-process object when the service runs in this process;
        // it is reused if it is already a SignInServiceProxy, and otherwise the remote binder is
        // wrapped.
        return local instanceof SignInServiceProxy ? (SignInServiceProxy) local : new SignInServiceProxy(binder);
    }

    @Override
    public String getServiceClassName() {
        return "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    public String getServiceAction() {
        return "com.google.android.gms.signin.service.START";
    }

    /**
     * Asks the service to resolve the account; a failed call reports an internal error (8).
     */
    @Override
    public void onClientReady(SignInServiceCallbacks callbacks) {
        // Example: with no account in the settings, this becomes Account("<<default account>>",
        // "com.google") and signedIn comes from the store; with an account set, signedIn is null.
        Account account = settings.getAccount() != null ? settings.getAccount() : new Account(DEFAULT_ACCOUNT, "com.google");
        GoogleSignInAccount signedIn = DEFAULT_ACCOUNT.equals(account.name)
                ? SignInAccountStore.getInstance(getContext()).getDefaultAccount() : null;
        Integer sessionId = settings.getSessionId();
        try {
            // A null session id is sent as 0.
            getService().signIn(new CallbackResult(1, new AccountInfo(account, sessionId == null ? 0 : sessionId, signedIn)), callbacks);
        } catch (RemoteException e) {
            // A failed binder call still answers the callbacks, with status 8 and no account.
            callbacks.onResolveResult(new ResolveResult(8, new ConnectionResult(8), null));
        }
    }

    /**
     * Connects to the sign-in service.
     */
    @Override
    public void onClientError() {
        startConnect();
    }
}
