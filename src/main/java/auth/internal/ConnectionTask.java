/*
 * Rebuilds a ProviderList from a parcel. It reads field headers until the object's end position,
 * keeping field 1 as the version and field 2 as a list of strings. It then checks the end position
 * and constructs the list.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads a ProviderList back from a parcel, by the field ids its writeToParcel uses.
 */
public final class ConnectionTask implements Parcelable.Creator<ProviderList> {
    @Override
    public final ProviderList createFromParcel(Parcel parcel) {
        // readObjectEnd gives the position where this object's fields stop, and the loop below
        // reads only up to it.
        int end = SafeParcelReader.readObjectEnd(parcel);
        int version = 0;
        java.util.List providers = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    providers = SafeParcelReader.createStringArrayList(parcel, header);
                    break;
                default:
                    // Fields with other ids are skipped. A missing field 1 leaves version 0, and a
                    // missing field 2 leaves providers null.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped at end and did not run past it.
        SafeParcelReader.checkNoOverread(parcel, end);
        return new ProviderList(version, providers);
    }

    @Override
    public final ProviderList[] newArray(int size) {
        return new ProviderList[size];
    }
}
