/*
 * Reads back one strong binder, the only thing ParcelableMessenger.writeToParcel writes, and wraps
 * it in a new ParcelableMessenger.
 */
package cast.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerWrapperCreator implements Parcelable.Creator<ParcelableMessenger> {
    public MessengerWrapperCreator() {
    }

    @Override
    public final ParcelableMessenger createFromParcel(Parcel parcel) {
        return new ParcelableMessenger(parcel.readStrongBinder());
    }

    @Override
    public final ParcelableMessenger[] newArray(int size) {
        return new ParcelableMessenger[size];
    }
}
