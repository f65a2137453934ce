/*
 * Rebuilds a UserListResponse from a safe-parcel blob. It walks the field headers up to the
 * object's end, keeps field 2 as the UserList and skips every other id, so a writer that adds
 * fields doesn't break this reader.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads a UserListResponse back from a parcel, by the field ids its writeToParcel uses.
 */
public final class UserListResponseCreator implements Parcelable.Creator<UserListResponse> {
    @Override
    public final UserListResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        UserList users = null;
        // Reading stops at the end position that readObjectEnd returned, not at the parcel's end.
        // When field 2 is absent, users stays null and the response is built with null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    users = SafeParcelReader.createParcelable(parcel, header, UserList.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        return new UserListResponse(users);
    }

    @Override
    public final UserListResponse[] newArray(int size) {
        return new UserListResponse[size];
    }
}
