/*
 * Rebuilds a UserMetadata from a safe-parcel object: it finds where the object ends, then reads
 * field headers up to that point. It keeps the two long times by field id and skips every other
 * field.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads a UserMetadata: id 1 the last sign-in time, id 2 the creation time.
 */
public final class UserMetadataCreator implements Parcelable.Creator<UserMetadata> {
    @Override
    public final UserMetadata createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        // Both times stay 0 when their field is absent.
        long lastSignIn = 0;
        long creation = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    lastSignIn = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    creation = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Skipping an unknown field by its header lets extra fields pass without
                    // breaking the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        return new UserMetadata(lastSignIn, creation);
    }

    @Override
    public final UserMetadata[] newArray(int size) {
        return new UserMetadata[size];
    }
}
