package app.auth;

import com.google.firebase.auth.FirebaseAuth;

import key.UserKey;
import inject.Provider2;

/**
 * {@link FirebaseAuth} subclass built from an app and a provider.
 */
public final class AuthInstance extends FirebaseAuth {
    /**
     * Hands both arguments unchanged to FirebaseAuth.
     */
    public AuthInstance(UserKey firebaseApp, Provider2 authProvider) {
        super(firebaseApp, authProvider);
    }
}
