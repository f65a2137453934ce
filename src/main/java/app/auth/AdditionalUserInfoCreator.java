package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class AdditionalUserInfoCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new AdditionalUserInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields are read until the object's end offset. Unknown ids are skipped, and absent
        // fields keep their defaults: null, null and false.
        int validateObjectHeader = ParcelReader.readObjectEnd(parcel);
        String providerId = null;
        String rawUserInfo = null;
        boolean emailVerified = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    providerId = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    rawUserInfo = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    emailVerified = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks the final read position against the object's end.
        ParcelReader.checkNoOverread(parcel, validateObjectHeader);
        return new AdditionalUserInfo(providerId, rawUserInfo, emailVerified);
    }
}
