/*
 * Rebuilds an AdBreakClipInfo from a safe parcel. Field ids 2, 3, 5 to 10 and 12 are strings, ids
 * 4 and 11 are longs, and id 13 is a nested AdTagInfo read through AdTagInfo.CREATOR. Missing
 * fields keep null or 0, and unknown ids are skipped.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class MediaItemCreator implements Parcelable.Creator {
    public MediaItemCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        // Locals are named after their field ids; these defaults stay in place for any field the
        // parcel does not contain.
        long long4 = 0L;
        long long11 = 0L;
        String string2 = null;
        String string3 = null;
        String string5 = null;
        String string6 = null;
        String string7 = null;
        String string8 = null;
        String string9 = null;
        String string10 = null;
        String string12 = null;
        AdTagInfo adTagInfo = null;

        while(parcel.dataPosition() < end) {
            int parameter = SafeParcelReader.readHeader(parcel);
            // Each header carries a field id, and the id decides how the value that follows is
            // read.
            switch (SafeParcelReader.getFieldId(parameter)) {
                case 2:
                    string2 = SafeParcelReader.createString(parcel, parameter);
                    break;
                case 3:
                    string3 = SafeParcelReader.createString(parcel, parameter);
                    break;
                case 4:
                    long4 = SafeParcelReader.readLong(parcel, parameter);
                    break;
                case 5:
                    string5 = SafeParcelReader.createString(parcel, parameter);
                    break;
                case 6:
                    string6 = SafeParcelReader.createString(parcel, parameter);
                    break;
                case 7:
                    string7 = SafeParcelReader.createString(parcel, parameter);
                    break;
                case 8:
                    string8 = SafeParcelReader.createString(parcel, parameter);
                    break;
                case 9:
                    string9 = SafeParcelReader.createString(parcel, parameter);
                    break;
                case 10:
                    string10 = SafeParcelReader.createString(parcel, parameter);
                    break;
                case 11:
                    long11 = SafeParcelReader.readLong(parcel, parameter);
                    break;
                case 12:
                    string12 = SafeParcelReader.createString(parcel, parameter);
                    break;
                case 13:
                    // The nested object is read through AdTagInfo's own CREATOR, which consumes
                    // exactly this field's bytes.
                    adTagInfo = SafeParcelReader.createParcelable(parcel, parameter, AdTagInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, parameter);
            }
        }

        SafeParcelReader.checkNoOverread(parcel, end);
        // Arguments are passed in field-id order from 2 through 13, whatever order the fields had
        // in the parcel.
        return new AdBreakClipInfo(string2, string3, long4, string5, string6, string7, string8, string9, string10, long11, string12, adTagInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakClipInfo[size];
    }
}
