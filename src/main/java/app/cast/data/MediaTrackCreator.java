/*
 * Rebuilds a MediaTrack from a field-tagged parcel. It reads field ids 2 through 10 until the
 * object's end offset and then calls the constructor. The constructor receives the values in
 * field-id order, except that field 10 is first converted from its string form by
 * ArrayUtils.toJsonObject.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

import cast.media.ArrayUtils;

import app.parcel.SafeParcelReader;

public final class MediaTrackCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int object_end = SafeParcelReader.readObjectEnd(parcel);
        String p2 = null, p3 = null, p4 = null, p5 = null, p6 = null;
        ArrayList p7 = null;
        // p8 takes field 2 and p1 takes field 3. Integer and long fields that never appear stay 0.
        int p1 = 0;
        long p8 = 0;
        int p9 = 0;
        while (parcel.dataPosition() < object_end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: p8 = SafeParcelReader.readLong(parcel, header); break;
                case 3: p1 = SafeParcelReader.readInt(parcel, header); break;
                case 4: p2 = SafeParcelReader.createString(parcel, header); break;
                case 5: p3 = SafeParcelReader.createString(parcel, header); break;
                case 6: p4 = SafeParcelReader.createString(parcel, header); break;
                case 7: p5 = SafeParcelReader.createString(parcel, header); break;
                case 8: p9 = SafeParcelReader.readInt(parcel, header); break;
                case 9: p7 = SafeParcelReader.createStringArrayList(parcel, header); break;
                case 10: p6 = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.checkNoOverread(parcel, object_end);
        // The order is p8 (field 2), p1 (3), p2 through p5 (4 to 7), p9 (8) and p7 (9). The
        // field-10 string becomes the last, JSON-object argument.
        return new MediaTrack(p8, p1, p2, p3, p4, p5, p9, p7, ArrayUtils.toJsonObject(p6));
    }
    @Override
    public final Object[] newArray(int size) {
        return new MediaTrack[size];
    }
}
