/*
 * Rebuilds a ConnectionInfo from a parcel. It reads tagged fields until the object's end offset,
 * collects a string, a binder and two booleans by ids 1 to 4, and passes them to the constructor
 * in that order.
 */
package app.certificate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End offset of this object's fields; it bounds the loop.
        int start = SafeParcelReader.readObjectEnd(parcel);
        String pkg = null;
        IBinder svc = null;
        boolean flag1 = false, flag2 = false;
        while (parcel.dataPosition() < start) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    pkg = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    svc = SafeParcelReader.createIBinder(parcel, header);
                    break;
                case 3:
                    flag1 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    flag2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, and fields that never appear stay null or false.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that the reader did not run past the end offset.
        SafeParcelReader.checkNoOverread(parcel, start);
        return new ConnectionInfo(pkg, svc, flag1, flag2);
    }
}
