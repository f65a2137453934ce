/*
 * Reads an AdTagInfo holding two strings from a parcel in the SafeParcel layout. Field 2 becomes
 * the first string and field 3 the second, and other ids are skipped by their header size. A check
 * at the end rejects reads that ran past the object's end.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String first = null;
        int end = SafeParcelReader.readObjectEnd(parcel);
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    first = SafeParcelReader.createString(parcel, header);
                }
                break;
                case 3: {
                    second = SafeParcelReader.createString(parcel, header);
                }
                break;
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
                break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        // A field missing from the parcel arrives as null.
        return new AdTagInfo(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        // Allows typed AdTagInfo arrays to be created for parcelled lists.
        return new AdTagInfo[size];
    }
}
