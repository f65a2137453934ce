/*
 * Rebuilds a PlayQueue from a parcel by walking field headers up to the object's end and storing
 * queue ids, type, repeat mode, a nested container, a typed list of media items and counters under
 * field ids 2 to 11. The values go to the constructor in that order. Nested values are built by
 * MediaContainer.CREATOR and LoadRequestData.CREATOR. The result is the type
 * MediaLoadRequestCreator reads for its field 3.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.SafeParcelReader;

public final class SessionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int objectEnd = SafeParcelReader.readObjectEnd(in);

        long queueVersion = 0;
        String queueId = null;
        boolean autoLoad = false;
        String containerId = null;
        int startIndex = 0;
        // A missing field 8 leaves mediaList null rather than empty; ints and the version default
        // to 0 and autoLoad to false.
        ArrayList<LoadRequestData> mediaList = null;
        int repeat = 0;
        MediaContainer container = null;
        String queueType = null;
        int totalItems = 0;

        while (in.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(in);
            int fieldId = SafeParcelReader.getFieldId(fieldHeader);

            switch (fieldId) {
                case 2:
                    queueId = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 3:
                    queueType = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 4:
                    repeat = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                case 5:
                    containerId = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 6:
                    container = SafeParcelReader.createParcelable(in, fieldHeader, MediaContainer.CREATOR);
                    break;
                case 7:
                    startIndex = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                case 8:
                    // Each item comes from LoadRequestData.CREATOR, the same type
                    // MediaStateCreator returns.
                    mediaList = SafeParcelReader.createTypedArrayList(in, fieldHeader, LoadRequestData.CREATOR);
                    break;
                case 9:
                    totalItems = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                case 10:
                    queueVersion = SafeParcelReader.readLong(in, fieldHeader);
                    break;
                case 11:
                    autoLoad = SafeParcelReader.readBoolean(in, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }

        SafeParcelReader.checkNoOverread(in, objectEnd);
        // Arguments follow field ids 2 through 11; queueId, queueType and containerId are all
        // Strings, and repeat, startIndex and totalItems all ints, so only their positions keep
        // them apart.
        return new PlayQueue(
                queueId,
                queueType,
                repeat,
                containerId,
                container,
                startIndex,
                mediaList,
                totalItems,
                queueVersion,
                autoLoad
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlayQueue[size];
    }
}
