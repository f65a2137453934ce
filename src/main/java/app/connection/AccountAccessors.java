/*
 * Reads an account from an accessor with the binder calling identity cleared, so the call runs as
 * this process; a remote failure yields null instead of an exception.
 */
package app.connection;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

/** Reads the account behind an account accessor with this process's own identity. */
public final class AccountAccessors {

    private AccountAccessors() {
    }

    @Nullable
    public static Account getAccount(AccountAccessor accessor) {
        // The saved identity is restored in finally, even when the call throws, or later code on
        // this thread would keep running as this process instead of as its caller.
        long identity = Binder.clearCallingIdentity();
        try {
            return accessor.getAccount();
        } catch (RemoteException e) {
            Log.w("AccountAccessor", "Remote account accessor probably died");
            return null;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }
}
