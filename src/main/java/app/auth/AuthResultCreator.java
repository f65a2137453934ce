/*
 * Rebuilds a UserSession from a safe-parcel object. createFromParcel reads the object's end offset
 * and loops over field headers until the parcel position reaches it. Ids 1 to 3 go to the
 * DefaultUser, SessionParams and OAuthCredential2 creators, and any other id goes to
 * skipUnknownField. A field that never appears stays null, so an object with no fields yields a
 * UserSession built from three nulls.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import app.auth.credential.OAuthCredential2;

public final class AuthResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        DefaultUser user = null;
        SessionParams params = null;
        OAuthCredential2 credential = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If an id occurs twice, the later read overwrites the earlier value in its local.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    user = SafeParcelReader.createParcelable(parcel, header, DefaultUser.CREATOR);
                    break;
                case 2:
                    params = SafeParcelReader.createParcelable(parcel, header, SessionParams.CREATOR);
                    break;
                case 3:
                    credential = SafeParcelReader.createParcelable(parcel, header, OAuthCredential2.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        return new UserSession(user, params, credential);
    }

    @Override
    public final Object[] newArray(int i) {
        // Only allocates the array; every slot starts null.
        return new UserSession[i];
    }
}
