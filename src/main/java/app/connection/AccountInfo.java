/*
 * Carries an account, a session id, an optional sign-in account and a format version across
 * process boundaries as a safe parcel. writeToParcel emits fields 1 to 4 inside an object header,
 * and AccountCreator reads the same ids back into the four-argument constructor.
 */
package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.parcel.ParcelWriter;
import app.parcel.AbstractSafeParcelable;

public final class AccountInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountCreator();
    public final Account account;
    public final int version;

    @Nullable
    public final GoogleSignInAccount signInAccount;
    public final int sessionId;

    public AccountInfo(int version, Account account, int sessionId, @Nullable GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    public AccountInfo(Account account, int sessionId, @Nullable GoogleSignInAccount signInAccount) {
        // Defaults the version to 2 for newly built instances, while the four-argument form keeps
        // whatever version a parcel carried.
        this(2, account, sessionId, signInAccount);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeIntField(dest, 1, this.version);
        ParcelWriter.writeParcelableField(dest, 2, account, flags, false);
        ParcelWriter.writeIntField(dest, 3, this.sessionId);
        ParcelWriter.writeParcelableField(dest, 4, signInAccount, flags, false);
        ParcelWriter.endObjectHeader(dest, headerStart);
    }
}
