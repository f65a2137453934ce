/*
 * Rebuilds a SessionParams from a parcel whose fields are tagged by id: 1 is the provider id, 2
 * the raw user info and 3 the email-verified flag.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class AdditionalUserInfoCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new SessionParams[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End position of this object's data; fields are read until the parcel position reaches
        // it.
        int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
        // Fields missing from the parcel keep these defaults: null, null and false.
        String providerId = null;
        String rawUserInfo = null;
        boolean emailVerified = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    providerId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    rawUserInfo = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    emailVerified = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unrecognized ids are skipped, so a parcel carrying extra fields still
                    // parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading did not run past the recorded end.
        SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
        return new SessionParams(providerId, rawUserInfo, emailVerified);
    }
}
