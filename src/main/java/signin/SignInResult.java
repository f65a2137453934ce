/*
 * Pairs an optional sign-in account with the Status of the operation and exposes both through
 * getters; the status getter fulfils Result.
 */
package signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.api.Result;

public class SignInResult implements Result {
    /**
     * Null when the result carries no account; both fields are public and can be reassigned.
     */
    public @Nullable GoogleSignInAccount account;
    public Status status;

    public SignInResult(@Nullable GoogleSignInAccount account, @NonNull Status status) {
        this.account = account;
        this.status = status;
    }

    @Nullable
    public GoogleSignInAccount getAccount() {
        return this.account;
    }

    @Override
    @NonNull
    public Status getStatus() {
        return this.status;
    }
}
