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
     * Returns null when no user is signed in, that is, when auth.getCurrentUser() yields null. The email
     * and user getters below follow the same rule.
     */
    public String getCurrentUserId() {
        if (auth.getCurrentUser() != null) {
            return auth.getCurrentUser().getUid();
        }
        return null;
    }

    public String getCurrentUserEmail() {
        if (auth.getCurrentUser() != null) {
            return auth.getCurrentUser().getEmail();
        }
        return null;
    }

    public FirebaseUser getCurrentUser() {
        if (auth.getCurrentUser() != null) {
            return auth.getCurrentUser();
        }
        return null;
    }

    /**
     * e must not be null, because e.getIdToken() is read before any check.
     */
    public Task<Object> signInWithGoogle(GoogleSignInAccount e) {
        AuthCredential credential = CacheStore.getCredential(e.getIdToken(), null);
        return auth.signInWithCredential(credential);
    }

    public void signOut() {

        // Guards against auth being null, which the public field permits.
        if (auth != null) {
            auth.signOut();
        }
    }

    public Task<Object> signInWithEmail(String identity, String secret) {
        return  auth.signInWithEmailAndPassword(identity, secret);
    }

    public Task<Void> sendPasswordReset(String email) {
        return auth.sendPasswordResetEmail(email);
    }

    public Task<Object> createUserWithEmail(String email, String password) {
        return auth.createUserWithEmailAndPassword(email, password);
    }
}
