/*
 * Rebuilds a ParcelablePair from a safe parcel in which field ids 2 and 3 each hold a TripleFloat
 * read through TripleFloat.CREATOR. Fields that are missing stay null, and unknown ids are
 * skipped.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class DualMediaCreator implements Parcelable.Creator {
    public DualMediaCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The object's end position bounds the loop; each pass reads a header, and that header
        // gives the field id and the size of the value.
        int end = SafeParcelReader.readObjectEnd(parcel);
        TripleFloat triple1 = null;
        TripleFloat triple2 = null;

        while(parcel.dataPosition() < end) {
            int parameter = SafeParcelReader.readHeader(parcel);
            int identifier = SafeParcelReader.getFieldId(parameter);
            switch (identifier) {
                case 2:
                    triple1 = SafeParcelReader.createParcelable(parcel, parameter, TripleFloat.CREATOR);
                    break;
                case 3:
                    triple2 = SafeParcelReader.createParcelable(parcel, parameter, TripleFloat.CREATOR);
                    break;
                // Skipping unknown ids lets a parcel that carries extra fields still be read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, parameter);
            }
        }

        // After the loop, the read position is checked against the recorded end.
        SafeParcelReader.checkNoOverread(parcel, end);
        return new ParcelablePair(triple1, triple2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelablePair[size];
    }
}
