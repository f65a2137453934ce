/*
 * Rebuilds a SignInConfiguration from a safe-parcel encoded Parcel by walking its field headers
 * until the object's end position. Field 2 supplies the string and field 5 supplies the options.
 * Any other field id is skipped, so each value stays null if its field is absent.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import app.parcel.SafeParcelReader;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's fields end, and the loop
        // compares dataPosition against it.
        int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
        GoogleSignInOptions googleSignInOptions = null;
        String string = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            // The field id taken from each header selects the case; the same header is passed on
            // so the reader knows that field's size.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    googleSignInOptions = SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // After the loop, the final position is checked against the same end bound before the
        // object is constructed.
        SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
        return new SignInConfiguration(string, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInConfiguration[i];
    }
}
