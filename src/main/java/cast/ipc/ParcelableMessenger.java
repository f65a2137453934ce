/*
 * Wraps a binder target for sending Messages. On API 21 and above the constructor sets messenger;
 * below it, legacyMessenger. getBinder, send and writeToParcel check whether messenger is non-null
 * and use whichever field the constructor set. Identity follows the underlying binder, so equals
 * and hashCode agree.
 */
package cast.ipc;

import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.Nullable;

/**
 * Wraps a Messenger so that it can be passed across processes.
 */
public final class ParcelableMessenger implements Parcelable {
    public static final Creator<ParcelableMessenger> CREATOR = new MessengerWrapperCreator();
    public Messenger messenger;
    public LegacyMessenger legacyMessenger;

    /**
     * Only one of the two fields is assigned, and the other stays null.
     */
    public ParcelableMessenger(IBinder target) {
        if (Build.VERSION.SDK_INT >= 21) {
            this.messenger = new Messenger(target);
        } else {
            this.legacyMessenger = new LegacyMessenger.Proxy(target);
        }
    }

    public final IBinder getBinder() {
        return this.messenger != null ? this.messenger.getBinder()
                : this.legacyMessenger.asBinder();
    }

    public final void send(Message msg) throws RemoteException {
        if (this.messenger != null) {
            this.messenger.send(msg);
        } else {
            this.legacyMessenger.send(msg);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // An object that is not a ParcelableMessenger fails the cast and returns false through the
        // catch.
        if (other == null) {
            return false;
        } else {
            try {
                return this.getBinder().equals(((ParcelableMessenger) other).getBinder());
            } catch (ClassCastException e) {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashing the same binder that equals compares keeps equal wrappers in the same hash
        // bucket.
        return this.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(this.messenger != null ? this.messenger.getBinder()
                : this.legacyMessenger.asBinder());
    }
}
