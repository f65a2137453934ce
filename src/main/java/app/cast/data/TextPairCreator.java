/*
 * Rebuilds a CredentialsData from a safe parcel that holds two string fields, ids 1 and 2. A
 * missing field stays null, and unknown ids are skipped.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class TextPairCreator implements Parcelable.Creator {
    public TextPairCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        String string2 = null;
        String string1 = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields can arrive in any order; each one is routed by its id, not by its position in
            // the parcel.
            int fieldId = SafeParcelReader.getFieldId(header);
            switch (fieldId) {
                case 1:
                    string1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    string2 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.checkNoOverread(parcel, end);
        // Field 1 is passed first and field 2 second, whatever order the locals are declared or
        // filled in.
        return new CredentialsData(string1, string2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CredentialsData[size];
    }
}
