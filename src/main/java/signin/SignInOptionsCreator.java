/*
 * Rebuilds GoogleSignInOptions from a safe-parcel encoded Parcel. It reads the object's end
 * offset, then loops over tagged fields and stores each in a local chosen by field id. The fields
 * are a version int, a Scope list, an Account, three booleans, two strings, a ResponseBundle list
 * and one more string. Unknown ids are skipped, the read position is checked against the end after
 * the loop, and the values go to the options constructor.
 */
package signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import app.parcel.SafeParcelReader;
import app.signin.ResponseBundle;

public final class SignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        // Absent fields keep these defaults: version 0, false for the flags, and null for the
        // account, the strings and both lists.
        int versionCode = 0;
        Account account = null;
        String text7 = null;
        String text8 = null;
        ArrayList scopes = null;
        String text10 = null;
        ArrayList responseBundles = null;
        boolean flag4 = false;
        boolean flag5 = false;
        boolean flag6 = false;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    // The scope list is decoded element by element with Scope.CREATOR.
                    scopes = SafeParcelReader.createTypedArrayList(parcel, header, Scope.CREATOR);
                    break;
                }
                case 3: {
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                case 4: {
                    flag4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 5: {
                    flag5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    flag6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 7: {
                    text7 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 8: {
                    text8 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 9: {
                    responseBundles = SafeParcelReader.createTypedArrayList(parcel, header, ResponseBundle.CREATOR);
                    break;
                }
                case 10: {
                    text10 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        // Constructor arguments follow field ids 1 through 10, so the scopes (field 2) come before
        // the account (field 3) even though the locals are declared in another order.
        return new GoogleSignInOptions(versionCode, scopes, account, flag4, flag5, flag6, text7, text8, responseBundles, text10);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only sizes the array; its elements start null.
        return new GoogleSignInOptions[size];
    }
}
