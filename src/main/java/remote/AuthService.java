package remote;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import app.tasks.Task;

import app.auth.credential.AuthCredential;
import auth.CacheStore;
import app.auth.credential.FirebaseUser;

public class AuthService {

    public FirebaseAuth auth;

    public AuthService() {
        this.auth = FirebaseAuth.getInstance();
    }


    /**
     * Returns null when no user is signed in, that is, when auth.OooO0o() yields null. The email
     * and user getters below follow the same rule.
     */
    public String getCurrentUserId() {
        if (auth.OooO0o() != null) {
            return auth.OooO0o().getUid();
        }
        return null;
    }

    public String getCurrentUserEmail() {
        if (auth.OooO0o() != null) {
            return auth.OooO0o().getEmail();
        }
        return null;
    }

    public FirebaseUser getCurrentUser() {
        if (auth.OooO0o() != null) {
            return auth.OooO0o();
        }
        return null;
    }

    /**
     * e must not be null, because e.OoooooO() is read before any check.
     */
    public Task<Object> signInWithGoogle(GoogleSignInAccount e) {
        AuthCredential credential = CacheStore.getCredential(e.OoooooO(), null);
        return auth.OooOO0O(credential);
    }

    public void signOut() {

        // Guards against auth being null, which the public field permits.
        if (auth != null) {
            auth.OooOOO0();
        }
    }

    public Task<Object> signInWithEmail(String identity, String secret) {
        return  auth.OooOO0o(identity, secret);
    }

    public Task<Void> sendPasswordReset(String email) {
        return auth.OooO0oo(email);
    }

    public Task<Object> createUserWithEmail(String email, String password) {
        return auth.OooO0Oo(email, password);
    }
}
