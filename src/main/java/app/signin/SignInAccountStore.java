/*
 * Persists the default signed-in account and its options as JSON strings in a private
 * SharedPreferences file, with one process-wide instance created lazily by getInstance. The
 * default account id has its own key and also forms the suffix of the per-account keys built by
 * buildKey, so readers look up the id first and then the JSON. All preference reads and writes go
 * through the instance lock, and the separate static INSTANCE_LOCK guards creation of the
 * singleton. A missing id, a missing entry or unparseable JSON each come back as null.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.connection.Preconditions;

import org.json.JSONException;

public class SignInAccountStore {

    public final Lock lock;
    public final SharedPreferences preferences;
    public static final Lock INSTANCE_LOCK;
    @Nullable
    public static SignInAccountStore instance;

    public SignInAccountStore(final Context context) {
        this.lock = new ReentrantLock();
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.preferences = context.getSharedPreferences(
                ("com.google.android.gms" + ".signin"), 0);
    }

    /**
     * Example: buildKey("googleSignInAccount", "abc") gives "googleSignInAccount:abc"; a null
     * second argument becomes "null" through String.valueOf, while a null first argument throws on
     * s.length().
     */
    public static final String buildKey(final String s, final String s2) {
        return new StringBuilder(s.length() + 1 + String.valueOf(s2)
                .length()).append(s)
                .append(":")
                .append(s2)
                .toString();
    }

    @NonNull
    public static SignInAccountStore getInstance(@NonNull final Context context) {
        Preconditions.checkNotNull(context);
        SignInAccountStore.INSTANCE_LOCK.lock();
        try {
            // The singleton keeps the application context rather than the caller's, so an activity
            // passed in is not retained.
            if (SignInAccountStore.instance == null) {
                SignInAccountStore.instance = new SignInAccountStore(context.getApplicationContext());
            }
            return SignInAccountStore.instance;
        } finally {
            SignInAccountStore.INSTANCE_LOCK.unlock();
        }
    }

    public final void putString(@NonNull final String s, @NonNull final String s2) {
        this.lock.lock();
        try {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so no I/O error reaches the caller.
            this.preferences.edit().putString(s, s2).apply();
        } finally {
            this.lock.unlock();
        }
    }

    @Nullable
    public final String getString(@NonNull final String s) {
        this.lock.lock();
        try {
            return this.preferences.getString(s, (String)null);
        } finally {
            this.lock.unlock();
        }
    }

    @Nullable
    public GoogleSignInAccount getDefaultAccount() {
        final String accountId = getString("defaultGoogleSignInAccount");
        GoogleSignInAccount account = null;
        // An absent or empty default id gives null without a second lookup.
        if (!TextUtils.isEmpty(accountId)) {
            final String string = this.getString(buildKey("googleSignInAccount", accountId));
            account = null;
            if (string != null) {
                try {
                    account = GoogleSignInAccount.fromJson(string);
                }
                catch (JSONException ex) {
                    // Malformed stored JSON is treated the same as no saved account.
                    account = null;
                }
            }
        }
        return account;
    }

    @Nullable
    public GoogleSignInOptions getDefaultOptions() {
        final String accountId = getString("defaultGoogleSignInAccount");
        GoogleSignInOptions options = null;
        if (!TextUtils.isEmpty(accountId)) {
            final String string = this.getString(buildKey("googleSignInOptions", accountId));
            options = null;
            if (string != null) {
                try {
                    options = GoogleSignInOptions.fromJson(string);
                }
                catch (JSONException ex) {
                    options = null;
                }
            }
        }
        return options;
    }

    /**
     * Removes every key in the file, including the default id, so both default getters return null
     * until the next save.
     */
    public void clear2() {
        this.lock.lock();
        try {
            this.preferences.edit().clear().apply();
        } finally {
            this.lock.unlock();
        }
    }

    public void save(@NonNull final GoogleSignInAccount googleSignInAccount, @NonNull final GoogleSignInOptions googleSignInOptions) {
        Preconditions.checkNotNull(googleSignInAccount);
        Preconditions.checkNotNull(googleSignInOptions);
        this.putString("defaultGoogleSignInAccount", googleSignInAccount.getObfuscatedIdentifier());
        Preconditions.checkNotNull(googleSignInAccount);
        Preconditions.checkNotNull(googleSignInOptions);
        // Each of the three writes takes the lock on its own; the id is written first, and both
        // JSON entries are keyed by that same id through buildKey.
        final String accountId = googleSignInAccount.getObfuscatedIdentifier();
        this.putString(buildKey("googleSignInAccount", accountId), googleSignInAccount.toJson());
        this.putString(buildKey("googleSignInOptions", accountId), googleSignInOptions.toJson());
    }

    @Nullable
    public String getRefreshToken() {
        // Null when the file holds no "refreshToken" entry.
        return this.getString("refreshToken");
    }

    static {
        INSTANCE_LOCK = new ReentrantLock();
    }
}
