package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.api.Api;
import app.api.ApiClient;
import app.connection.ClientSettings;
import app.signin.SignInClient;

/**
 * The Google sign-in API: its key, and the builder of its service client (app.signin.SignInClient)
 * that signin.SignInClient and the sign-in operations go through.
 */
public final class AuthApi {
    public static final Api.ClientKey<SignInClient> SIGN_IN_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<SignInClient, GoogleSignInOptions> SIGN_IN_CLIENT_BUILDER =
            new Api.AbstractClientBuilder<SignInClient, GoogleSignInOptions>() {
                @Override
                public SignInClient buildClientLegacy(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions options,
                                                      ApiClient.OnConnectionFailedListener onConnectionFailedListener, ApiClient.ConnectionCallbacks connectionCallbacks) {
                    return new SignInClient(context, looper, clientSettings, options, onConnectionFailedListener, connectionCallbacks);
                }
            };
    /**
     * The key and builder above must be initialized first, because this captures them.
     */
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", SIGN_IN_CLIENT_BUILDER, SIGN_IN_CLIENT_KEY);

    private AuthApi() {
    }
}
