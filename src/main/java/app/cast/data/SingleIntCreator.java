package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class SingleIntCreator implements Parcelable.Creator {
    public SingleIntCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads until the object's end offset and keeps only field 2, skipping other ids. A
        // missing field 2 yields 0, and if it repeats, the last value wins.
        int end = ParcelReader.readObjectEnd(parcel);
        int connectionType = 0;

        while(parcel.dataPosition() < end) {
            int parameter = ParcelReader.readHeader(parcel);
            int controller = ParcelReader.getFieldId(parameter);
            if (controller != 2) {
                ParcelReader.skipUnknownField(parcel, parameter);
            } else {
                connectionType = ParcelReader.readInt(parcel, parameter);
            }
        }

        ParcelReader.checkNoOverread(parcel, end);
        return new JoinOptions(connectionType);
    }

    @Override
    public final Object[] newArray(int size) {
        return new JoinOptions[size];
    }
}
