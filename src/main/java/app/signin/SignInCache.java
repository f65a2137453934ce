/*
 * Keeps a process-wide in-memory copy of the default sign-in account and options, loaded once from
 * SignInAccountStore when the instance is first created. clear and save each write through to the
 * store first and then update the copy, both under the instance lock.
 */
package app.signin;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInCache {
    @Nullable
    public static SignInCache instance;
    public final SignInAccountStore store;
    @Nullable
     public GoogleSignInAccount account;
    @Nullable
    public GoogleSignInOptions options;

    public SignInCache(Context context) {
        this.store = SignInAccountStore.getInstance(context);
        this.account = this.store.getDefaultAccount();
        this.options = this.store.getDefaultOptions();
    }

    public static synchronized SignInCache getInstance(@NonNull Context context) {
        // Passing the application context means the singleton and its store never hold a reference
        // to an activity or service context.
        return getOrCreateInstance(context.getApplicationContext());
    }

    public static synchronized SignInCache getOrCreateInstance(Context context) {
        // Both accessors are static synchronized methods, so concurrent first calls create a
        // single instance.
        SignInCache signInCache = instance;
        if (signInCache != null) {
            return signInCache;
        }
        signInCache = new SignInCache(context);
        instance = signInCache;
        return signInCache;
    }

    public final synchronized void clear() {
        store.clear2();
        account = null;
        options = null;
    }

    public final synchronized void save(GoogleSignInOptions options, GoogleSignInAccount account) {
        store.save(account, options);
        this.account = account;
        this.options = options;
    }
}
