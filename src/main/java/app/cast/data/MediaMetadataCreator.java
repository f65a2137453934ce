/*
 * Rebuilds an AppInfo from a parcel written in ParcelWriter's field-tagged form. It reads tagged
 * fields until it reaches the object's end offset and dispatches on each field id. It then passes
 * the collected values to the constructor in field-id order, 2 through 9.
 */
package app.cast.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.image.ImageInfo;

import app.parcel.SafeParcelReader;

public final class MediaMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int object_end = SafeParcelReader.readObjectEnd(parcel);
        String p2 = null;
        String p3 = null;
        ArrayList p4 = null;
        ArrayList p5 = null;
        String p6 = null;
        Uri p7 = null;
        String p8 = null, p9 = null;
        // Field ids 2 through 9 may arrive in any order. A field that never appears leaves its
        // local null, and that null reaches the constructor.
        while (parcel.dataPosition() < object_end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: p2 = SafeParcelReader.createString(parcel, header); break;
                case 3: p3 = SafeParcelReader.createString(parcel, header); break;
                case 4: p4 = SafeParcelReader.createTypedArrayList(parcel, header, ImageInfo.CREATOR); break;
                case 5: p5 = SafeParcelReader.createStringArrayList(parcel, header); break;
                case 6: p6 = SafeParcelReader.createString(parcel, header); break;
                case 7: p7 = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR); break;
                case 8: p8 = SafeParcelReader.createString(parcel, header); break;
                case 9: p9 = SafeParcelReader.createString(parcel, header); break;
                // An unknown id is skipped by its header length rather than failing, so a parcel
                // carrying extra fields still decodes.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks, after the loop, that reading did not run past object_end.
        SafeParcelReader.checkNoOverread(parcel, object_end);
        return new AppInfo(p2, p3, p4, p5, p6, p7, p8, p9);
    }
    @Override
    public final Object[] newArray(int size) {
        return new AppInfo[size];
    }
}
