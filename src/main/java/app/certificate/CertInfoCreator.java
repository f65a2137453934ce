/*
 * Rebuilds a CertInfo from a parcel by walking its tagged fields up to the object's end offset,
 * then passes the collected values to the constructor.
 */
package app.certificate;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class CertInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new CertInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Offset where the object's fields end; the loop reads headers until it reaches this
        // point.
        int start = SafeParcelReader.readObjectEnd(parcel);
        String pkg = null;
        int min = 0, max = 0;
        boolean flag = false;
        while (parcel.dataPosition() < start) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    pkg = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    min = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    max = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, and fields that never appear keep their defaults of
                    // null, 0 or false.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.checkNoOverread(parcel, start);
        // Written levels survive the round trip: a stored 2 is read as 2, and the constructor maps
        // it back to 2.
        return new CertInfo(flag, pkg, min, max);
    }
}
