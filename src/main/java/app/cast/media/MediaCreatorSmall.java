package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Rebuilds a Version from int fields 2, 3 and 4; absent fields stay 0.
 */
public final class MediaCreatorSmall implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = ParcelReader.readObjectEnd(parcel);
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        while (parcel.dataPosition() < objectEnd) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 2) {
                firstValue = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                secondValue = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdValue = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.checkNoOverread(parcel, objectEnd);
        // Field 2 becomes the first constructor argument, field 3 the second and field 4 the
        // third.
        return new Version(firstValue, secondValue, thirdValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Version[size];
    }
}
