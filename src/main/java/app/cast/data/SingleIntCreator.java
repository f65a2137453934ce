/*
 * Rebuilds a JoinOptions from a safe parcel. Only field id 2, an int, is used; it defaults to 0
 * when absent, and every other id is skipped.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class SingleIntCreator implements Parcelable.Creator {
    public SingleIntCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        int connectionType = 0;

        while(parcel.dataPosition() < end) {
            int parameter = SafeParcelReader.readHeader(parcel);
            int controller = SafeParcelReader.getFieldId(parameter);
            // Any id other than 2 is skipped, so the loop still advances past fields it does not
            // use.
            if (controller != 2) {
                SafeParcelReader.skipUnknownField(parcel, parameter);
            } else {
                connectionType = SafeParcelReader.readInt(parcel, parameter);
            }
        }

        SafeParcelReader.checkNoOverread(parcel, end);
        return new JoinOptions(connectionType);
    }

    @Override
    public final Object[] newArray(int size) {
        return new JoinOptions[size];
    }
}
