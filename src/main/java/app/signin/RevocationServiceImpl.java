/*
 * Serves the revocation binder calls, and each call first checks that the binder caller's UID
 * belongs to Google Play services, throwing SecurityException if not. silentSignIn reads the
 * default account from SignInAccountStore. If an account is stored, it revokes access using that
 * account's stored options. With no account it only signs out, using the default sign-in options.
 * clearSignInState empties the shared SignInCache, which also clears the backing store.
 */
package app.signin;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.common.CallerUidChecker;
import signin.SignInClient;

public final class RevocationServiceImpl extends RevocationServiceStub {
    public final Context context;

    public RevocationServiceImpl(Context context) {
        this.context = context;
    }

    /**
     * Binder.getCallingUid only identifies the caller while an incoming transaction is being
     * handled, so this check must run at the start of each binder entry point.
     */
    public final void enforceCallerIsGooglePlayServices() {
        if (!CallerUidChecker.isGooglePlayServicesUid(this.context, Binder.getCallingUid())) {
            throw new SecurityException("Calling UID " + Binder.getCallingUid() + " is not Google Play services.");
        }
    }

    @Override
    public final void silentSignIn() {
        enforceCallerIsGooglePlayServices();
        SignInAccountStore signInAccountStore = SignInAccountStore.getInstance(this.context);
        GoogleSignInAccount defaultAccount = signInAccountStore.getDefaultAccount();
        // DEFAULT_SIGN_IN is kept only when no account is stored; a stored account replaces it
        // with its own saved options.
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        if (defaultAccount != null) {
            googleSignInOptions = signInAccountStore.getDefaultOptions();
        }
        SignInClient client = GoogleSignIn.getClient(this.context, googleSignInOptions);
        if (defaultAccount != null) {
            client.revokeAccess();
        } else {
            client.signOut();
        }
    }

    @Override
    public final void clearSignInState() {
        enforceCallerIsGooglePlayServices();
        SignInCache.getInstance(this.context).clear();
    }
}
