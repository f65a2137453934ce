/*
 * Decodes a ProviderUserInfo from a safe-parcel object. It reads the end offset, then loops over
 * headers until the parcel position reaches that offset, placing ids 1 to 8 into locals and
 * sending any other id to skipUnknownField. The constructor runs after checkNoOverread.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Builds a ProviderUserInfo. Field ids do not follow the constructor order: ids 3, 4, 5 and 6 feed
 * the fifth, sixth, third and fourth constructor arguments. The boolean from id 7 defaults to false when
 * absent; strings default to null.
 */
public final class ProviderInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        // The locals str3 to str6 are named by constructor position, not by field id, which is why
        // the cases for ids 3 to 6 assign to them out of sequence.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated id overwrites the earlier value, so the last occurrence wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                // Example: a parcel carrying only id 3 = "a" and id 5 = "b" produces a constructor
                // call with "b" as the third argument and "a" as the fifth, all other strings null
                // and the boolean false.
                case 3:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    str7 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        // Argument order: id 1, 2, 5, 6, 3, 4, then the boolean (7), then id 8.
        return new ProviderUserInfo(str, str2, str3, str4, str5, str6, z, str7);
    }

    @Override
    public final Object[] newArray(int i) {
        // Only allocates the array; every slot starts null.
        return new ProviderUserInfo[i];
    }
}
