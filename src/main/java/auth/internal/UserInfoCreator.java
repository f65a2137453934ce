/*
 * Rebuilds a UserInfoData from a safe-parcel. The reader records the end offset of the object and
 * walks the field headers up to it, storing ids 2 through 8 as strings and skipping any other id.
 * It then checks that reading stopped at the end offset and passes the seven strings to the
 * constructor in id order.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class UserInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        // The loop stops at the recorded end offset rather than at the end of the parcel, so data
        // that follows this object is left unread.
        while (parcel.dataPosition() < validateObjectHeader) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                // Each id maps to one constructor position. For example, a parcel holding only ids
                // 2 and 6 yields UserInfoData(a, null, null, null, e, null, null).
                case 2:
                    str = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 5:
                    str4 = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 6:
                    str5 = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 7:
                    str6 = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 8:
                    str7 = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                default:
                    // Ids outside 2 to 8, including 1, are skipped over without being stored.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
        return new UserInfoData(str, str2, str3, str4, str5, str6, str7);
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates an array of UserInfoData, the type that createFromParcel returns.
        return new UserInfoData[i];
    }
}
