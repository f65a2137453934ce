/*
 * Rebuilds a SignInAccount from a safe-parcel encoded Parcel, reading only field ids 4, 7 and 8
 * and skipping any other id. Field 7 is a nested GoogleSignInAccount, decoded with that class's
 * own creator.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

import app.parcel.SafeParcelReader;

public final class SignInAccountWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        // Absent string fields default to the empty string rather than null, unlike the account
        // creator; if field 7 is missing, the nested account stays null.
        String text4 = "";
        GoogleSignInAccount googleAccount = null;
        String text8 = "";
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 4: {
                    text4 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 7: {
                    googleAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                }
                case 8: {
                    text8 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Runs after the loop to check the read position against the end offset before the object
        // is built.
        SafeParcelReader.checkNoOverread(parcel, end);
        return new SignInAccount(text4, googleAccount, text8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
