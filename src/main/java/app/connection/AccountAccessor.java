/*
 * Binder interface that hands out an Account, with a stub base class whose asInterface turns a raw
 * IBinder into a usable AccountAccessor.
 */
package app.connection;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.binder.BinderStub;

public interface AccountAccessor extends IInterface {
    @NonNull
    Account getAccount() throws RemoteException;

    abstract class AccountAccessorStub extends BinderStub implements AccountAccessor {
        @NonNull
        public static AccountAccessor asInterface(@NonNull IBinder binder) {
            // A same-process implementation registered under this descriptor is returned directly;
            // otherwise calls go through an AccountAccessorProxy over the binder. A null binder
            // yields null.
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                return localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface : new AccountAccessorProxy(binder);
            } else {
                return null;
            }
        }

        protected AccountAccessorStub() {
            super(null);
        }

    }

}
