/*
 * Rebuilds a UserInfoList from a parcel: field 1 is read as a typed list of PhoneMultiFactorInfo
 * and any other id is skipped. If field 1 is absent the list stays null, which the UserInfoList
 * constructor replaces with an empty list; if it repeats, the last copy wins.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.auth.credential.PhoneMultiFactorInfo;
import app.parcel.SafeParcelReader;

public final class UserInfoListCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new UserInfoList[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
        ArrayList arrayList = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                arrayList = SafeParcelReader.createTypedArrayList(parcel, header, PhoneMultiFactorInfo.CREATOR);
            }
        }
        SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
        return new UserInfoList(arrayList);
    }
}
