package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class DualMediaCreator implements Parcelable.Creator {
    public DualMediaCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Field 2 becomes the pair's first element and field 3 the second. Either is null if
        // absent, unknown ids are skipped, and a repeated id keeps its last value. checkNoOverread
        // then confirms the read stayed inside the object.
        int end = ParcelReader.readObjectEnd(parcel);
        TripleFloat triple1 = null;
        TripleFloat triple2 = null;

        while(parcel.dataPosition() < end) {
            int parameter = ParcelReader.readHeader(parcel);
            int identifier = ParcelReader.getFieldId(parameter);
            switch (identifier) {
                case 2:
                    triple1 = ParcelReader.createParcelable(parcel, parameter, TripleFloat.CREATOR);
                    break;
                case 3:
                    triple2 = ParcelReader.createParcelable(parcel, parameter, TripleFloat.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, parameter);
            }
        }

        ParcelReader.checkNoOverread(parcel, end);
        return new ParcelablePair(triple1, triple2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelablePair[size];
    }
}
