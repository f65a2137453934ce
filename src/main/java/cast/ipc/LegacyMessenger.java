/*
 * Declares a one-method binder interface for sending a Message. It also provides a Proxy that
 * writes the call into a Parcel by hand and sends it one-way to the remote binder.
 */
package cast.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The service's messenger interface for processes without a platform Messenger.
 */
public interface LegacyMessenger extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.iid.IMessengerCompat";

    void send(Message msg) throws RemoteException;

    /** Sends through a remote binder. */
    final class Proxy implements LegacyMessenger {
        private final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }

        @Override
        public void send(Message msg) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // The 1 written before the Message marks it as non-null, which is the usual AIDL
                // layout for a parcelable argument.
                data.writeInt(1);
                msg.writeToParcel(data, 0);
                // FLAG_ONEWAY returns without waiting for the remote side, which is why no reply
                // parcel is passed.
                this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The parcel is recycled even when transact throws.
                data.recycle();
            }
        }
    }
}
