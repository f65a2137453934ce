/*
 * Client-side binder proxy for the account accessor interface: it sends a request with no
 * arguments and decodes the remote Account from the reply.
 */
package app.connection;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;

public final class AccountAccessorProxy extends BinderProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public final Account getAccount() throws RemoteException {
        // Transaction code 2 must match the remote side; the reply is recycled only after the
        // Account has been read out of it.
        Parcel reply = transactAndRead(2, createRequestParcel());
        Account account = (Account) ParcelCodec.createParcelable(reply, Account.CREATOR);
        reply.recycle();
        return account;
    }
}
