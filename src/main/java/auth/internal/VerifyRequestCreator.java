/*
 * Rebuilds a VerifyRequest from a safe-parcel blob by reading one header per field until the
 * object's end and storing the value under its field id, 2 through 14. Strings, nested parcelables
 * and the typed list are read through SafeParcelReader with the header, which carries the field's
 * id and size. The collected values then go to the constructor in field-id order.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads a VerifyRequest back from a parcel, by the field ids its writeToParcel uses.
 */
public final class VerifyRequestCreator implements Parcelable.Creator<VerifyRequest> {
    @Override
    public final VerifyRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        // Each local keeps its default when the parcel lacks that field: null for strings, objects
        // and the list, false for the flags and 0 for the two times. A shorter parcel therefore
        // still builds a request.
        String localId = null, email = null, displayName = null, photoUrl = null, password = null, phoneNumber = null;
        boolean emailVerified = false, isNewUser = false;
        long createdAt = 0, lastLoginAt = 0;
        ProviderInfoList providers = null;
        app.auth.credential.OAuthCredential2 credential = null;
        java.util.List factors = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    localId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    emailVerified = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    photoUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    providers = SafeParcelReader.createParcelable(parcel, header, ProviderInfoList.CREATOR);
                    break;
                case 8:
                    password = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    createdAt = SafeParcelReader.readLong(parcel, header);
                    break;
                case 11:
                    lastLoginAt = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    isNewUser = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    credential = SafeParcelReader.createParcelable(parcel, header, app.auth.credential.OAuthCredential2.CREATOR);
                    break;
                case 14:
                    // Field 14 is read as a list whose elements MfaFactorData.CREATOR builds. When
                    // the field is absent, factors stays null rather than becoming an empty list.
                    factors = SafeParcelReader.createTypedArrayList(parcel, header, MfaFactorData.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by the size in their header, so fields added by a
                    // newer writer are ignored instead of misaligning the reads that follow.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        return new VerifyRequest(localId, email, emailVerified, displayName, photoUrl, providers, password, phoneNumber, createdAt, lastLoginAt, isNewUser, credential, factors);
    }

    @Override
    public final VerifyRequest[] newArray(int size) {
        return new VerifyRequest[size];
    }
}
