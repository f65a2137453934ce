/*
 * Rebuilds a Version from a safe parcel by reading integer fields 2, 3 and 4 into the
 * constructor's three arguments in that order.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class MediaCreatorSmall implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.readObjectEnd(parcel);
        // Fields absent from the parcel stay 0, so an empty object yields a Version built from
        // three zeros.
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                firstValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                secondValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                // Unknown field ids are skipped rather than rejected, so parcels carrying extra
                // fields still decode.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.checkNoOverread(parcel, objectEnd);
        return new Version(firstValue, secondValue, thirdValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Version[size];
    }
}
