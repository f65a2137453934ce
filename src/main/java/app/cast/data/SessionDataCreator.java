/*
 * Rebuilds a BreakInfo from a parcel by reading field 2 as a list of ImageInfo, field 3 as a
 * Bundle and field 4 as an int. It then passes them to the constructor in that field order.
 */
package app.cast.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.image.ImageInfo;

import app.parcel.SafeParcelReader;

public final class SessionDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int object_start = SafeParcelReader.readObjectEnd(parcel);
        Bundle p2 = null;
        ArrayList p3 = null;
        // Stays 0 when field 4 is absent. p2 and p3 stay null when their fields are missing.
        int p4 = 0;
        while (parcel.dataPosition() < object_start) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: p3 = SafeParcelReader.createTypedArrayList(parcel, header, ImageInfo.CREATOR); break;
                case 3: p2 = SafeParcelReader.createBundle(parcel, header); break;
                case 4: p4 = SafeParcelReader.readInt(parcel, header);  break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.checkNoOverread(parcel, object_start);
        // p3 is field 2 and p2 is field 3, so the arguments follow field ids 2, 3 and 4 rather
        // than local names.
        return new BreakInfo(p3, p2, p4);
    }
    @Override
    public final Object[] newArray(int p) {
        return new BreakInfo[p];
    }
}
