/*
 * Client for the sign-in service. The constructor settles the sign-in options once, and the
 * overrides tell AbstractServiceClient which service to bind and how to wrap its binder.
 * RevokeOperation and SignOutOperation read getService() and getSignInOptions() from this client
 * when they execute.
 */
package app.signin;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import app.api.ApiClient;

import app.connection.AbstractServiceClient;
import app.connection.ClientSettings;

import app.session.SignInDefaults;

public final class SignInClient extends AbstractServiceClient
{

    public final GoogleSignInOptions signInOptions;

    public SignInClient(Context context, Looper looper, ClientSettings clientSettings, @Nullable GoogleSignInOptions googleSignInOptions, ApiClient.OnConnectionFailedListener onConnectionFailedListener, ApiClient.ConnectionCallbacks connectionCallbacks)
    {
        super(context, looper, 91, clientSettings, onConnectionFailedListener, connectionCallbacks);
        // Starts from a builder copied from the caller's options, or an empty builder when none
        // are given, then sets the log session id from SignInDefaults.
        GoogleSignInOptions.Builder builder = googleSignInOptions != null ? new GoogleSignInOptions.Builder(googleSignInOptions)
                : new GoogleSignInOptions.Builder();
        builder.setLogSessionId(SignInDefaults.get());
        if (!clientSettings.getRequiredScopes().isEmpty())
        {
            // Adds each required scope from the client settings to the requested scopes, so the
            // built options include them.
            for (Scope scope : clientSettings.getRequiredScopes())
            {
                builder.requestScopes(scope);
            }
        }
        signInOptions = builder.build();
    }

    @Override
    public final int getMinApkVersion()
    {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder ibinder)
    {
        // A null binder gives null; otherwise a SignInServiceProxy found in this process under the
        // descriptor is reused, and anything else is wrapped in a new proxy.
        SignInServiceProxy service;
        if (ibinder == null)
        {
            service = null;
        } else
        {
            IInterface localInterface = ibinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
            service = localInterface instanceof SignInServiceProxy ? (SignInServiceProxy) localInterface : new SignInServiceProxy(ibinder);
        }
        return service;
    }

    @Override
    public final String getServiceClassName()
    {
        // Uses the same descriptor string that createServiceInterface looks up.
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String getServiceAction()
    {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    public final GoogleSignInOptions getSignInOptions()
    {
        return signInOptions;
    }
}
