/*
 * Parcelable holding a PhoneAuthCredential and an optional account name, written as a
 * header-framed object with field ids 1 and 2. ResultParcelCreator is exposed as CREATOR for
 * reading.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.auth.credential.PhoneAuthCredential;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class ResultParcel extends AbstractSafeParcelable {
    public final PhoneAuthCredential result;
    @Nullable
    public final String accountName;

    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultParcelCreator();

    public ResultParcel(PhoneAuthCredential result, @Nullable String accountName) {
        this.result = result;
        this.accountName = accountName;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned by beginObjectHeader must go to endObjectHeader so the frame around
        // the fields is closed.
        int valueType = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelableField(dest, 1, this.result, flags, false);
        // Field ids identify the fields in the parcel, so renumbering them changes the written
        // format.
        ParcelWriter.writeStringField(dest, 2, this.accountName, false);
        ParcelWriter.endObjectHeader(dest, valueType);
    }

    public final PhoneAuthCredential getResult() {
        return result;
    }
}
