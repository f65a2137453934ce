/*
 * Rebuilds ImageData from a safe-parcel. It reads field headers up to the object's end, taking
 * field 2 as urlString, field 3 as the int url and field 4 as key. It then checks that reading did
 * not run past the end.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class SessionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.readObjectEnd(parcel);
        int url = 0;
        String urlString = null;
        String key = null;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        // Other field ids are skipped, so extra fields do not break parsing;
                        // absent fields stay null or 0.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        key = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    url = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                urlString = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.checkNoOverread(parcel, objectEnd);
        return new ImageData(urlString, url, key);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ImageData[n];
    }
}
