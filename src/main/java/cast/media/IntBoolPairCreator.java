/*
 * Decodes a safe-parcelable object holding an int at field 2 and a boolean at field 3 into a
 * CastStatus, skipping any other field ids.
 */
package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class IntBoolPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelable = SafeParcelReader.readObjectEnd(parcel);
        // Missing fields default to 0 and false.
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < parcelable) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped at the end position taken before the loop, before the object
        // is built.
        SafeParcelReader.checkNoOverread(parcel, parcelable);
        return new CastStatus(i, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CastStatus[i];
    }
}
