package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import credential.PhoneFactorInfo;
import parcel.ParcelReader;

public final class UserInfoListCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new UserInfoList[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only field 1 is read and other ids are skipped. When field 1 is absent the list stays
        // null, and UserInfoList replaces it with an empty list.
        int validateObjectHeader = ParcelReader.readObjectEnd(parcel);
        ArrayList arrayList = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                arrayList = ParcelReader.createTypedArrayList(parcel, header, PhoneFactorInfo.CREATOR);
            }
        }
        ParcelReader.checkNoOverread(parcel, validateObjectHeader);
        return new UserInfoList(arrayList);
    }
}
