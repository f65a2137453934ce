// Stand-in for Firebase Auth's FirebaseAuth entry point, written from the project's callers. It
// runs each call as one of the project's own auth operations (auth.internal) through
// AuthApiClient, whose remote client is the local auth backend (backend.AuthBackend), and answers
// through app.tasks.Task. The signed-in user is kept for the life of the process.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.backend.AuthBackend;

import java.util.HashMap;
import java.util.Map;

import app.auth.AuthInstance;
import app.auth.MainThreadExecutor;
import app.auth.credential.AuthCredential;
import app.auth.credential.FirebaseUser;
import app.auth.credential.SignInResultCallback;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import auth.internal.AuthApiClient;
import auth.internal.AuthOperation;
import auth.internal.AuthRpcClient;
import auth.internal.CredentialSignInTask;
import auth.internal.EmailPasswordOperation;
import auth.internal.EmailRequest;
import auth.internal.ResponseCallback;
import auth.internal.TokenResponse;
import inject.Provider2;
import key.UserKey;

public class FirebaseAuth {
    public static final Map<UserKey, FirebaseAuth> instances = new HashMap<>();

    public final UserKey app;
    public final Provider2 authProvider;
    public final AuthApiClient api;
    public final AuthRpcClient rpcClient;
    @Nullable
    public FirebaseUser currentUser;

    public FirebaseAuth(UserKey app, Provider2 authProvider) {
        this.app = app;
        this.authProvider = authProvider;
        this.api = new AuthApiClient(new AuthBackend(app.getContext()));
        this.rpcClient = new AuthRpcClient(api);
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return getInstance(UserKey.getInstance());
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance(UserKey app) {
        FirebaseAuth auth = instances.get(app);
        if (auth == null) {
            auth = new AuthInstance(app, () -> null);
            instances.put(app, auth);
        }
        return auth;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @NonNull
    public Task<Object> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        return run(new EmailPasswordOperation(false, email, password, null));
    }

    @NonNull
    public Task<Object> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        return run(new EmailPasswordOperation(true, email, password, null));
    }

    @NonNull
    public Task<Object> signInWithCredential(@NonNull AuthCredential credential) {
        return run(new CredentialSignInTask(credential, null));
    }

    @NonNull
    public Task<Void> sendPasswordResetEmail(@NonNull String email) {
        TaskCompletionSource source = new TaskCompletionSource();
        new EmailRequest(email, null, null, "sendPasswordResetEmail").setApp(app)
                .setExecutor(MainThreadExecutor.getInstance()).request(source, rpcClient);
        return source.getTask();
    }

    /** Gets the signed-in user a fresh ID token and keeps it on the user. */
    @NonNull
    public Task<Object> refreshToken() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        FirebaseUser user = currentUser;
        if (user == null) {
            source.setException(new IllegalStateException("No user is signed in."));
            return source.getTask();
        }
        api.getTokenForUser(user.getTokenService().toJson(), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                updateCurrentUser(user, (TokenResponse) result, true);
                source.setResult(result);
            }

            @Override
            public void onFailure(@Nullable String error) {
                source.setException(new IllegalStateException(error));
            }
        });
        return source.getTask();
    }

    public void signOut() {
        // Only the in-memory user is dropped here; the real FirebaseAuth.signOut also clears the
        // persisted user and notifies its auth state listeners.
        currentUser = null;
    }

    /** A sign-in for this app completed: the user, holding its new tokens, becomes the current user. */
    public static void updateCurrentUser(FirebaseAuth auth, FirebaseUser user, TokenResponse tokenResponse,
                                         boolean notifyIdTokenListeners, boolean notifyAuthStateListeners) {
        auth.updateCurrentUser(user, tokenResponse, notifyIdTokenListeners);
    }

    public void updateCurrentUser(FirebaseUser user, TokenResponse tokenResponse, boolean notifyListeners) {
        user.attachToken(tokenResponse);
        currentUser = user;
    }

    public Task<Object> run(AuthOperation operation) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        operation.setApp(app).setUser(currentUser).setProvider(new SignInResultCallback(this))
                .setExecutor(MainThreadExecutor.getInstance()).request(source, rpcClient);
        return source.getTask();
    }
}
