/*
 * Rebuilds a LoadRequestData2 from a parcel. It reads field 2 as a nested MediaLoadRequestData and
 * field 3 as a string. The string is turned into a JSON object through ArrayUtils.toJsonObject
 * before both are passed to the constructor.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import cast.media.ArrayUtils;

import app.parcel.SafeParcelReader;

public final class ParcelableWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Holds the offset returned by readObjectEnd. It is the loop bound and the limit given to
        // checkNoOverread.
        int object_start = SafeParcelReader.readObjectEnd(parcel);
        MediaLoadRequestData p2 = null;
        String p3 = null;
        while (parcel.dataPosition() < object_start) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: p2 = (MediaLoadRequestData) SafeParcelReader.createParcelable(parcel, header, MediaLoadRequestData.CREATOR); break;
                case 3: p3 = SafeParcelReader.createString(parcel, header); break;
                // Unknown field ids are skipped, and fields that never appear leave their local
                // null.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.checkNoOverread(parcel, object_start);
        return new LoadRequestData2(p2, ArrayUtils.toJsonObject(p3));
    }
    @Override
    public final Object[] newArray(int p) {
        return new LoadRequestData2[p];
    }
}
