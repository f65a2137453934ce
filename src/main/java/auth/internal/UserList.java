/*
 * Parcelable list of accounts, each a VerifyRequest, stored under field id 2. The list is never
 * null: the constructors fall back to an empty ArrayList, so a parcel without field 2 reads back
 * as an empty list.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.SafeParcelReader;

/**
 * Accounts as the server lists them, each a VerifyRequest.
 */
public final class UserList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserList> CREATOR = new Parcelable.Creator<UserList>() {
        @Override
        public UserList createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectEnd(parcel);
            List users = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Only field 2 is read and any other id is skipped; a repeated field 2 replaces
                // the list read before it.
                if (SafeParcelReader.getFieldId(header) == 2) {
                    users = SafeParcelReader.createTypedArrayList(parcel, header, VerifyRequest.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.checkNoOverread(parcel, end);
            return new UserList(users);
        }

        @Override
        public UserList[] newArray(int size) {
            return new UserList[size];
        }
    };

    public final List users;

    public UserList() {
        this.users = new ArrayList();
    }

    public UserList(@Nullable List users) {
        // A given list is kept, not copied, so later changes to it show through getUsers.
        this.users = users == null ? new ArrayList() : users;
    }

    public static UserList copyOf(UserList other) {
        // Makes a new ArrayList of the same entries; the VerifyRequest objects themselves are
        // shared with the original.
        return new UserList(new ArrayList(other.users));
    }

    public final List getUsers() {
        // Returns the live list, not a copy.
        return users;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelableListField(parcel, 2, users, false);
        ParcelWriter.endObjectHeader(parcel, header);
    }
}
