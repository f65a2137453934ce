/*
 * Rebuilds a CastSession from a safe-parcel. createFromParcel reads the end offset of the object,
 * then reads field headers until the parcel position reaches that offset and dispatches on each
 * field id. Ids 2 to 4 are strings and id 5 is an MfaFactorData. Any other id is skipped, so
 * fields the reader does not know do not break decoding.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class IdpResponseCreator implements Parcelable.Creator {
    public IdpResponseCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        MfaFactorData mfaFactorData = null;
        // A field that is absent from the parcel stays null; for example, a parcel that holds only
        // id 3 yields CastSession(null, value, null, null).
        while (parcel.dataPosition() < validateObjectHeader) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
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
                    // The nested object is decoded with MfaFactorData's own CREATOR.
                    mfaFactorData = SafeParcelReader.createParcelable(parcel, fieldHeader, MfaFactorData.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Confirms that reading stopped at the recorded end offset before the object is built.
        SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
        return new CastSession(str, str2, str3, mfaFactorData);
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates an array of CastSession, the same type that createFromParcel returns.
        return new CastSession[i];
    }
}
