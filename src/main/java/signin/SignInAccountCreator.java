/*
 * Rebuilds a GoogleSignInAccount from a safe-parcel encoded Parcel. It reads the object's end
 * offset, then loops over tagged fields and stores each header's payload in a local chosen by
 * field id. Ids it does not know are skipped, so a parcel carrying extra fields still parses.
 * After the loop it checks the read position against the end and passes all twelve values to the
 * account constructor.
 */
package signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import app.parcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        // A field missing from the parcel keeps its default: 0 for the version and for the long,
        // and null for the strings, the Uri and the scope list.
        int versionCode = 0;
        String text2 = null;
        String text3 = null;
        String text4 = null;
        String text5 = null;
        Uri uri = null;
        String text7 = null;
        String text9 = null;
        ArrayList scopes = null;
        String text11 = null;
        String text12 = null;
        long value8 = 0L;
        // Each pass reads one header and then that field, and the loop stops once the position
        // reaches the end offset.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    text2 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    text3 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    text4 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    text5 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 6: {
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                }
                case 7: {
                    text7 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 8: {
                    value8 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 9: {
                    text9 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 10: {
                    // The scope list is built element by element with Scope.CREATOR.
                    scopes = SafeParcelReader.createTypedArrayList(parcel, header, Scope.CREATOR);
                    break;
                }
                case 11: {
                    text11 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 12: {
                    text12 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        // Arguments follow field-id order, so the long from field 8 sits between the strings from
        // fields 7 and 9.
        return new GoogleSignInAccount(versionCode, text2, text3, text4, text5, uri, text7, value8, text9, scopes, text11, text12);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only sizes the array; its elements start null.
        return new GoogleSignInAccount[size];
    }
}
