/*
 * Rebuilds an AdBreakClipInfo2 by reading two longs, two strings and another long under field ids
 * 2 to 6 until the parcel object's end. It then calls the constructor in field-id order. Unknown
 * ids are skipped, a repeated field keeps its last value, and absent fields stay 0 or null.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** Creates an {@link AdBreakClipInfo2} from a parcel. */
public final class PlaybackStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int objectEnd = SafeParcelReader.readObjectEnd(in);

        String id = null;  // field 4
        long whenSkippable = 0L;  // field 6
        String breakClipId = null;  // field 5
        long currentBreakTime = 0L;  // field 2
        long currentBreakClipTime = 0L;  // field 3

        while (in.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(in);
            int fieldId = SafeParcelReader.getFieldId(fieldHeader);

            switch (fieldId) {
                case 2:
                    currentBreakTime = SafeParcelReader.readLong(in, fieldHeader);
                    break;
                case 3:
                    currentBreakClipTime = SafeParcelReader.readLong(in, fieldHeader);
                    break;
                case 4:
                    id = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 5:
                    breakClipId = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 6:
                    whenSkippable = SafeParcelReader.readLong(in, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }

        SafeParcelReader.checkNoOverread(in, objectEnd);
        // Fields 2, 3 and 6 are all longs, so only argument position separates the break time,
        // clip time and skippable time; the locals are declared in a different order, which makes
        // this line the place to check.
        return new AdBreakClipInfo2(currentBreakTime, currentBreakClipTime, id, breakClipId, whenSkippable);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakClipInfo2[size];
    }
}
