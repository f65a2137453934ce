/*
 * Rebuilds a ResultParcel from a safe-parcel stream. It reads the object's end offset, then walks
 * field headers up to that offset, taking field 1 as a PhoneAuthCredential and field 2 as the
 * account name.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads a ResultParcel back from a parcel, by the field ids its writeToParcel uses.
 */
public final class ResultParcelCreator implements Parcelable.Creator<ResultParcel> {
    @Override
    public final ResultParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        app.auth.credential.PhoneAuthCredential result = null;
        String accountName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order. Unknown ids are skipped, and a field that never
            // appears stays null.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    result = SafeParcelReader.createParcelable(parcel, header, app.auth.credential.PhoneAuthCredential.CREATOR);
                    break;
                case 2:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the walk stopped at the object's end before the result is built.
        SafeParcelReader.checkNoOverread(parcel, end);
        return new ResultParcel(result, accountName);
    }

    @Override
    public final ResultParcel[] newArray(int size) {
        return new ResultParcel[size];
    }
}
