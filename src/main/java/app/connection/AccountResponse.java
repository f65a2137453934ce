/*
 * Parcelable result carrying ServiceSettings, two flags, a version and two optional int arrays.
 * writeToParcel encodes each value as a numbered field inside an object header, and CREATOR
 * supplies the reading side.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public class AccountResponse extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<AccountResponse> CREATOR = new ParamsCreator();

    public final ServiceSettings account;
    public final boolean firstFlag;
    public final boolean secondFlag;
    @Nullable
    public final int[] scopeIds;
    public final int version;
    @Nullable
    public final int[] extraIds;

    /**
     * The int arrays are kept by reference, not copied, so a caller that later modifies them
     * changes what this object returns and writes.
     */
    public AccountResponse(@NonNull ServiceSettings account, boolean firstFlag, boolean secondFlag,
                           @Nullable int[] scopeIds, int version, @Nullable int[] extraIds) {
        this.account = account;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.scopeIds = scopeIds;
        this.version = version;
        this.extraIds = extraIds;
    }

    public int getVersion() {
        return version;
    }

    @Nullable
    public int[] getScopeIds() {
        return scopeIds;
    }

    @Nullable
    public int[] getExtraIds() {
        return extraIds;
    }

    public boolean isSecondFlag() {
        return secondFlag;
    }

    public boolean isFirstFlag() {
        return firstFlag;
    }

    @NonNull
    public final ServiceSettings getAccount() {
        return account;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // The value returned here marks where the object starts and must be passed to
        // endObjectHeader after the last field, so every field is written between the two calls.
        final int objHeader = ParcelWriter.beginObjectHeader(dest);
        // Field numbers 1 to 6 are the keys in the encoded form; renumbering or reusing one
        // changes what a reader decodes for that value.
        ParcelWriter.writeParcelableField(dest, 1, this.account, flags, false);
        ParcelWriter.writeBooleanField(dest, 2, this.isFirstFlag());
        ParcelWriter.writeBooleanField(dest, 3, this.isSecondFlag());
        ParcelWriter.writeIntArrayField(dest, 4, this.getScopeIds(), false);
        ParcelWriter.writeIntField(dest, 5, this.getVersion());
        ParcelWriter.writeIntArrayField(dest, 6, this.getExtraIds(), false);
        ParcelWriter.endObjectHeader(dest, objHeader);
    }

}
