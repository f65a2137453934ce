package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import app.parcel.o000O0Oo_2;

/**
 * Reads a SignInConfiguration written as a sequence of headed fields.
 */
public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = o000O0Oo_2.OooOoOO(parcel);
        GoogleSignInOptions googleSignInOptions = null;
        String string = null;
        // Reads until the end position of the object. Field 2 is the string and field 5 the
        // options. Other fields are skipped so that unknown fields do not break parsing.
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = o000O0Oo_2.OooOOoo(parcel);
            switch (o000O0Oo_2.OooOO0o(header)) {
                case 2:
                    string = o000O0Oo_2.OooO0o(parcel, header);
                    break;
                case 5:
                    googleSignInOptions = o000O0Oo_2.OooO0o0(parcel, header, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    o000O0Oo_2.OooOoO(parcel, header);
                    break;
            }
        }
        o000O0Oo_2.OooOO0O(parcel, validateObjectHeader);
        // Any field that was absent stays null.
        return new SignInConfiguration(string, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInConfiguration[i];
    }
}
