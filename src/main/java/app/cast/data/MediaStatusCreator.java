/*
 * Rebuilds a MediaStatus from a field-tagged parcel. It reads headers until the object's end
 * offset and stores each known field id in a local. Nested objects such as MediaInfo, PlayQueue
 * and LiveSeekableRange are decoded through their own CREATORs. At the end it calls the
 * constructor once with all values.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;

import app.parcel.SafeParcelReader;

public final class MediaStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int object_end = SafeParcelReader.readObjectEnd(parcel);
        // The local names do not match field ids. For example, p12 holds field 3 and p3 holds
        // field 5. Primitive fields that never appear stay 0, 0.0 or false, and object fields stay
        // null.
        MediaInfo p2 = null;
        double p3 = 0.0;
        double p4 = 0.0;
        long[] p5 = null;
        String p6 = null;
        ArrayList p7 = null;
        PlayQueue p8 = null;
        LiveSeekableRange p9 = null;
        VideoInfo p10 = null;
        AdBreakClipInfo2 p11 = null;
        long p12 = 0, p14 = 0, p15 = 0;
        int p13 = 0, p16 = 0, p17 = 0, p18 = 0, p19 = 0, p20 = 0;
        boolean p21 = false, p22 = false;
        while (parcel.dataPosition() < object_end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: p2 = (MediaInfo) SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR); break;
                case 3: p12 = SafeParcelReader.readLong(parcel, header); break;
                case 4: p13 = SafeParcelReader.readInt(parcel, header); break;
                case 5: p3 = SafeParcelReader.readDouble(parcel, header); break;
                case 6: p16 = SafeParcelReader.readInt(parcel, header); break;
                case 7: p17 = SafeParcelReader.readInt(parcel, header); break;
                case 8: p14 = SafeParcelReader.readLong(parcel, header); break;
                case 9: p15 = SafeParcelReader.readLong(parcel, header); break;
                case 10: p4 = SafeParcelReader.readDouble(parcel, header); break;
                case 11: p21 = SafeParcelReader.readBoolean(parcel, header); break;
                case 12: p5 = SafeParcelReader.createLongArray(parcel, header); break;
                case 13: p18 = SafeParcelReader.readInt(parcel, header); break;
                case 14: p19 = SafeParcelReader.readInt(parcel, header); break;
                case 15: p6 = SafeParcelReader.createString(parcel, header); break;
                case 16: p20 = SafeParcelReader.readInt(parcel, header); break;
                case 17: p7 = SafeParcelReader.createTypedArrayList(parcel, header, LoadRequestData.CREATOR); break;
                case 18: p22 = SafeParcelReader.readBoolean(parcel, header); break;
                case 19: p11 = (AdBreakClipInfo2) SafeParcelReader.createParcelable(parcel, header, AdBreakClipInfo2.CREATOR); break;
                case 20: p10 = (VideoInfo) SafeParcelReader.createParcelable(parcel, header, VideoInfo.CREATOR); break;
                case 21: p9 = (LiveSeekableRange) SafeParcelReader.createParcelable(parcel, header, LiveSeekableRange.CREATOR); break;
                case 22: p8 = (PlayQueue) SafeParcelReader.createParcelable(parcel, header, PlayQueue.CREATOR); break;
                // Fields with ids outside 2 through 22 are skipped using their header, so a newer
                // writer's extra fields do not break decoding.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }

        }
        SafeParcelReader.checkNoOverread(parcel, object_end);
        // Arguments are passed in field-id order 2 through 22, not in local-name order. p2 is
        // field 2, p12 is field 3, and so on up to p8 as field 22. Any new field must be placed at
        // the matching constructor position.
        return new MediaStatus(p2, p12, p13, p3, p16, p17, p14, p15, p4, p21, p5, p18, p19, p6, p20, p7, p22, p11, p10, p9, p8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaStatus[size];
    }
}
