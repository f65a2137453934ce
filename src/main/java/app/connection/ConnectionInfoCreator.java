/*
 * Rebuilds a ServiceSettings object from a safe-parcel encoded Parcel. It reads where the object
 * ends, then walks the tagged fields by id up to that point. Any field that is absent keeps its
 * default of 0 or false.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End offset of this object; the loop stops there, so data after it is not read here.
        int end = SafeParcelReader.readObjectEnd(parcel);
        int version = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int firstValue = 0;
        int secondValue = 0;
        // Fields may come in any order. A repeated id overwrites the earlier value, so for example
        // two field-1 entries of 2 and then 4 leave version at 4.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    secondValue = SafeParcelReader.readInt(parcel, header);
                    break;
                // Unknown ids are skipped, so a parcel carrying extra fields still decodes into
                // the five known values.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs after the loop to check the final read position against end.
        SafeParcelReader.checkNoOverread(parcel, end);
        return new ServiceSettings(version, firstFlag, secondFlag, firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ServiceSettings[i];
    }
}
