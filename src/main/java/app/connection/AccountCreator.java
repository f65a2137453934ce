package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.parcel.SafeParcelReader;

/**
 * Creator (implementation of {@link android.os.Parcelable.Creator} interface)
 * for {@link AccountInfo}.
 */
public final class AccountCreator implements Parcelable.Creator<AccountInfo> {

    
    /**
     * Reads the fields of an {@link AccountInfo} from the provided Parcel.
     * 
     * @param dest The {@link Parcel} to read the new object from.
     * 
     * @return A newly instantiated {@link AccountInfo}.
     */
    @Override
    public AccountInfo createFromParcel(final Parcel dest) {
        // Field IDs 1–4 match AccountInfo.writeToParcel. Unknown IDs are skipped, so parcels with
        // extra fields still read.
        final int parcelEndPosition = SafeParcelReader.readObjectEnd(dest);
        // Absent fields keep these defaults: version 0, a null account, session 0 and a null
        // sign-in account. Version 0 differs from the 2 set by AccountInfo's three-argument
        // constructor.
        int connectionInfoVersion = 0;
        Account parcelAccount = null;
        int selectedAccountId = 0;
        GoogleSignInAccount googleSignInAccount = null;
        while(dest.dataPosition() < parcelEndPosition) {
            int fieldHeader = SafeParcelReader.readHeader(dest);
            int fieldId = SafeParcelReader.getFieldId(fieldHeader);
            switch(fieldId) {
                case 1:
                    connectionInfoVersion = SafeParcelReader.readInt(dest, fieldHeader);
                    break;
                case 2:
                    parcelAccount = SafeParcelReader.createParcelable(dest, fieldHeader, Account.CREATOR);
                    break;
                case 3:
                    selectedAccountId = SafeParcelReader.readInt(dest, fieldHeader);
                    break;
                case 4:
                    googleSignInAccount = SafeParcelReader.createParcelable(dest, fieldHeader, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(dest, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(dest, parcelEndPosition);
        // Arguments follow the four-argument constructor's order: version, account, sessionId,
        // signInAccount.
        return new AccountInfo(connectionInfoVersion, parcelAccount, selectedAccountId, googleSignInAccount);
    }

    
    /**
     * Create a new array of the the present Parcelable object.
     * 
     * @param size The size of the array to create.
     * 
     * @return An array of the present objects.
     */
    @Override
    public AccountInfo[] newArray(final int size) {
        return new AccountInfo[size];
    }

}
